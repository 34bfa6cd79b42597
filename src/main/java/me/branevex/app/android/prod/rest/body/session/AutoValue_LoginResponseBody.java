/*
 * Concrete LoginResponseBody class plus a Gson TypeAdapter that maps it to and from a JSON object
 * with keys id and token. write emits both keys in that order, and read accepts them in any order.
 * Each read starts from the adapter's defaults, which stay null unless a setter changes them. The
 * constructor rejects a null id or token, so a response lacking either key fails unless a default
 * fills it.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoginResponseBody extends $AutoValue_LoginResponseBody {

  AutoValue_LoginResponseBody(
      String id,
      String token) {
    super(id, token);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoginResponseBody> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> tokenAdapter;
    /**
     * Defaults are shared by every read through this adapter instance.
     */
    private String defaultId = null;
    private String defaultToken = null;
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.tokenAdapter = gson.getAdapter(String.class);
    }
    /**
     * Returns this for chaining; only read uses the default.
     */
    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }
    public GsonTypeAdapter setDefaultToken(String defaultToken) {
      this.defaultToken = defaultToken;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, LoginResponseBody object) throws IOException {
      // A null body is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("token");
      tokenAdapter.write(jsonWriter, object.token());
      jsonWriter.endObject();
    }
    @Override
    public LoginResponseBody read(JsonReader jsonReader) throws IOException {
      // JSON null maps to a null body after the token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = this.defaultId;
      String token = this.defaultToken;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "token": {
            token = tokenAdapter.read(jsonReader);
            break;
          }
          // Keys other than id and token are skipped with their values.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For {"id":"7"} with no default token, this throws NullPointerException "Null token".
      return new AutoValue_LoginResponseBody(
          id,
          token);
    }
  }

}
