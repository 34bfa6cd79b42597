/*
 * Concrete final class for the terms-acceptance body together with its Gson stream adapter. write
 * emits JSON null for a null object, or else a one-key object holding "accepted_terms". read
 * mirrors this: a JSON null gives null, and otherwise the adapter scans the object's keys. The
 * recognised key sets the flag, any other key is skipped, and a missing key leaves the adapter's
 * configurable default.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_AcceptUseTermsRequestBody extends $AutoValue_AcceptUseTermsRequestBody {

  AutoValue_AcceptUseTermsRequestBody(
      boolean acceptedUseTerms) {
    super(acceptedUseTerms);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<AcceptUseTermsRequestBody> {

    private final TypeAdapter<Boolean> acceptedUseTermsAdapter;

    /**
     * Used only by read, when the object lacks "accepted_terms". The setter returns this so it can
     * be chained after construction.
     */
    private boolean defaultAcceptedUseTerms = false;

    public GsonTypeAdapter(Gson gson) {
      this.acceptedUseTermsAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultAcceptedUseTerms(boolean defaultAcceptedUseTerms) {
      this.defaultAcceptedUseTerms = defaultAcceptedUseTerms;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, AcceptUseTermsRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("accepted_terms");
      acceptedUseTermsAdapter.write(jsonWriter, object.acceptedUseTerms());
      jsonWriter.endObject();
    }

    @Override
    public AcceptUseTermsRequestBody read(JsonReader jsonReader) throws IOException {
      // nextNull consumes the null token, so the reader is positioned correctly for whatever the
      // caller parses next.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Trace: {"x":1} skips "x" and yields the default, false. {"accepted_terms":true} yields
      // true. A repeated key is read each time, so the last occurrence wins.
      boolean acceptedUseTerms = defaultAcceptedUseTerms;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "accepted_terms": {
            acceptedUseTerms = acceptedUseTermsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Skipping an unknown key's value, even a nested object or array, keeps the reader
            // aligned for the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_AcceptUseTermsRequestBody(acceptedUseTerms);
    }
  }
}
