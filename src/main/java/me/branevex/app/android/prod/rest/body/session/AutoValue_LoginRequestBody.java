/*
 * Concrete LoginRequestBody class plus a Gson TypeAdapter that maps it to a JSON object with keys
 * email, password and user_device. write emits those three keys in order. read fills values from
 * configurable defaults and then from whichever matching keys appear, ignoring unknown keys. All
 * three fields are required by the constructor, so a missing key with no default set ends the read
 * with NullPointerException instead of a partly filled body.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoginRequestBody extends $AutoValue_LoginRequestBody {

  AutoValue_LoginRequestBody(
      String email,
      String password,
      UserDeviceBody userDeviceBody) {
    super(email, password, userDeviceBody);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoginRequestBody> {
    /**
     * Two String adapters come from the same Gson lookup but are held separately, one per field.
     */
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> passwordAdapter;
    private final TypeAdapter<UserDeviceBody> userDeviceBodyAdapter;
    /**
     * Defaults start null. A key that is absent from the JSON leaves the field null unless the
     * matching setter was called first.
     */
    private String defaultEmail = null;
    private String defaultPassword = null;
    private UserDeviceBody defaultUserDeviceBody = null;
    public GsonTypeAdapter(Gson gson) {
      this.emailAdapter = gson.getAdapter(String.class);
      this.passwordAdapter = gson.getAdapter(String.class);
      this.userDeviceBodyAdapter = gson.getAdapter(UserDeviceBody.class);
    }
    /**
     * Setters return this so defaults can be chained onto the adapter before it is registered or
     * used.
     */
    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }
    public GsonTypeAdapter setDefaultPassword(String defaultPassword) {
      this.defaultPassword = defaultPassword;
      return this;
    }
    public GsonTypeAdapter setDefaultUserDeviceBody(UserDeviceBody defaultUserDeviceBody) {
      this.defaultUserDeviceBody = defaultUserDeviceBody;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, LoginRequestBody object) throws IOException {
      // A null body writes JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("password");
      passwordAdapter.write(jsonWriter, object.password());
      // Uses user_device, matching the accessor's SerializedName, so write and read agree on the
      // key.
      jsonWriter.name("user_device");
      userDeviceBodyAdapter.write(jsonWriter, object.userDeviceBody());
      jsonWriter.endObject();
    }
    @Override
    public LoginRequestBody read(JsonReader jsonReader) throws IOException {
      // JSON null is consumed and returns a null body.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String email = this.defaultEmail;
      String password = this.defaultPassword;
      UserDeviceBody userDeviceBody = this.defaultUserDeviceBody;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          case "password": {
            password = passwordAdapter.read(jsonReader);
            break;
          }
          case "user_device": {
            userDeviceBody = userDeviceBodyAdapter.read(jsonReader);
            break;
          }
          // Any other key's value is skipped.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Required-field checks happen in the constructor. For {"email":"a"} with no defaults, it
      // throws "Null password".
      return new AutoValue_LoginRequestBody(
          email,
          password,
          userDeviceBody);
    }
  }

}
