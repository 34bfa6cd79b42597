/*
 * Concrete final class for the phone-code body and its Gson adapter, which writes {"code": value}
 * and reads it back. read returns null for a JSON null. Otherwise it picks up "code", skips other
 * keys and starts from a configurable default. The result goes through the null-checking
 * constructor.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PhoneCodeActivationRequestBody extends $AutoValue_PhoneCodeActivationRequestBody {

  AutoValue_PhoneCodeActivationRequestBody(
      String code) {
    super(code);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<PhoneCodeActivationRequestBody> {

    private final TypeAdapter<String> codeAdapter;

    /**
     * Starts as null. If setDefaultCode is never called, reading an object without "code", such as
     * {}, reaches the constructor with null and throws NullPointerException "Null code".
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
    public void write(JsonWriter jsonWriter, PhoneCodeActivationRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("code");
      // object.code() is non-null, because every instance passed the constructor's check, so a
      // string value is always written here.
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.endObject();
    }

    @Override
    public PhoneCodeActivationRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // With several "code" keys, each one is read and the last one wins. Keys other than "code"
      // are skipped without affecting the result.
      String code = defaultCode;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "code": {
            code = codeAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_PhoneCodeActivationRequestBody(code);
    }
  }
}
