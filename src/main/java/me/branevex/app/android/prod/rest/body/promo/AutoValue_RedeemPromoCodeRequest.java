/*
 * Provides the concrete promo code request class and a Gson adapter that reads and writes it as
 * {"code": ...}. read() returns null for a JSON null and otherwise collects "code" while skipping
 * every other key. It then builds the object through the constructor, which rejects null. As a
 * result, an object without "code" (while the default is still null), or one with "code": null,
 * throws NullPointerException.
 */
package me.branevex.app.android.prod.rest.body.promo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RedeemPromoCodeRequest extends $AutoValue_RedeemPromoCodeRequest {

  AutoValue_RedeemPromoCodeRequest(
      String code) {
    super(code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RedeemPromoCodeRequest> {
    private final TypeAdapter<String> codeAdapter;
    /**
     * This value is used when the JSON has no "code" key. Setting a non-null default lets such
     * objects be read without an exception.
     */
    private String defaultCode = null;

    public GsonTypeAdapter(Gson gson) {
      this.codeAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RedeemPromoCodeRequest object) throws IOException {
      // A null request is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.endObject();
    }

    @Override
    public RedeemPromoCodeRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The code starts at the default so that an absent key keeps it.
      String code = defaultCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "code": {
            code = codeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys and their values are skipped.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor's null check turns a missing or null code into an exception here.
      return new AutoValue_RedeemPromoCodeRequest(code);
    }
  }

}
