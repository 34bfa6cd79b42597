/*
 * Reads and writes the registration-with-device wrapper as a JSON object with the keys user and
 * user_device. Nested values go to the adapters Gson returns for UserRegisterRequestBody and
 * UserDeviceBody, so the inner JSON format comes from those adapters. Defaults cover absent keys
 * and must be set before read.
 */
package me.branevex.app.android.prod.rest.body.registrations;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import me.branevex.app.android.prod.rest.body.session.UserDeviceBody;

final class AutoValue_UserRegistrationWithDeviceRequestBody extends $AutoValue_UserRegistrationWithDeviceRequestBody {
  AutoValue_UserRegistrationWithDeviceRequestBody(
      UserRegisterRequestBody user,
      UserDeviceBody userDevice) {
    super(user, userDevice);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserRegistrationWithDeviceRequestBody> {
    private final TypeAdapter<UserRegisterRequestBody> userAdapter;
    private final TypeAdapter<UserDeviceBody> userDeviceAdapter;
    private UserRegisterRequestBody defaultUser = null;
    private UserDeviceBody defaultUserDevice = null;

    public GsonTypeAdapter(Gson gson) {
      // The nested adapters are looked up once here, when this adapter is created, not on each
      // read or write.
      this.userAdapter = gson.getAdapter(UserRegisterRequestBody.class);
      this.userDeviceAdapter = gson.getAdapter(UserDeviceBody.class);
    }

    public GsonTypeAdapter setDefaultUser(UserRegisterRequestBody defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    public GsonTypeAdapter setDefaultUserDevice(UserDeviceBody defaultUserDevice) {
      this.defaultUserDevice = defaultUserDevice;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserRegistrationWithDeviceRequestBody object) throws IOException {
      // A null wrapper is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.name("user_device");
      userDeviceAdapter.write(jsonWriter, object.userDevice());
      jsonWriter.endObject();
    }

    @Override
    public UserRegistrationWithDeviceRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserRegisterRequestBody user = defaultUser;
      UserDeviceBody userDevice = defaultUserDevice;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Unknown keys fall to default and have their value skipped; a repeated key keeps its last
        // value.
        switch (_name) {
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          case "user_device": {
            userDevice = userDeviceAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // If a key is absent and no default was set, the constructor throws NullPointerException,
      // for example "Null userDevice".
      return new AutoValue_UserRegistrationWithDeviceRequestBody(user, userDevice);
    }
  }

}
