/*
 * Concrete final class for the suspension-clearing body and its Gson adapter, which serialises the
 * single flag as {"accepted_terms": value}. Reading returns null for a JSON null. Otherwise the
 * adapter walks the object's keys, takes "accepted_terms" when present and skips anything else. It
 * falls back to a default flag that callers may change through the chained setter.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ClearUserSuspensionRequestBody extends $AutoValue_ClearUserSuspensionRequestBody {

  AutoValue_ClearUserSuspensionRequestBody(
      boolean acceptedTerms) {
    super(acceptedTerms);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ClearUserSuspensionRequestBody> {

    private final TypeAdapter<Boolean> acceptedTermsAdapter;

    /**
     * Applied only when reading an object that lacks "accepted_terms". It starts as false, so {}
     * produces a body whose flag is false.
     */
    private boolean defaultAcceptedTerms = false;

    public GsonTypeAdapter(Gson gson) {
      this.acceptedTermsAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultAcceptedTerms(boolean defaultAcceptedTerms) {
      this.defaultAcceptedTerms = defaultAcceptedTerms;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ClearUserSuspensionRequestBody object) throws IOException {
      // A null body is written as a JSON null literal instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("accepted_terms");
      acceptedTermsAdapter.write(jsonWriter, object.acceptedTerms());
      jsonWriter.endObject();
    }

    @Override
    public ClearUserSuspensionRequestBody read(JsonReader jsonReader) throws IOException {
      // The null token is consumed, not just peeked, so the stream moves past it before null is
      // returned.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The default is copied before the loop, so a later matching key overwrites it. With
      // duplicate keys the final value is kept.
      boolean acceptedTerms = defaultAcceptedTerms;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "accepted_terms": {
            acceptedTerms = acceptedTermsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unrecognised names have their whole value skipped, including nested structures,
            // which keeps the reader in step with the object.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ClearUserSuspensionRequestBody(acceptedTerms);
    }
  }
}
