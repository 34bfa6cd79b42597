/*
 * Concrete LoginFacebookRequestBody class plus a Gson TypeAdapter that reads and writes it as a
 * JSON object with snake_case keys. write emits all four keys in a fixed order and lets each
 * field's own adapter print the value. read starts every field at a configurable default and
 * overwrites fields as matching keys appear, in any order, skipping unknown keys. It then calls
 * the constructor, which throws NullPointerException if the token or the device is still null
 * after both the JSON and the defaults have been applied.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_LoginFacebookRequestBody extends $AutoValue_LoginFacebookRequestBody {

  AutoValue_LoginFacebookRequestBody(
      String oauthAccessToken,
      long facebookUid,
      UserDeviceBody userDevice,
      String email) {
    super(oauthAccessToken, facebookUid, userDevice, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<LoginFacebookRequestBody> {
    /**
     * Field adapters are looked up from Gson once, when the adapter is created, and reused for
     * every read and write.
     */
    private final TypeAdapter<String> oauthAccessTokenAdapter;
    private final TypeAdapter<Long> facebookUidAdapter;
    private final TypeAdapter<UserDeviceBody> userDeviceAdapter;
    private final TypeAdapter<String> emailAdapter;
    private String defaultOauthAccessToken = null;
    /**
     * With no facebook_uid key and no default set, read yields a uid of 0.
     */
    private long defaultFacebookUid = 0L;
    private UserDeviceBody defaultUserDevice = null;
    private String defaultEmail = null;
    public GsonTypeAdapter(Gson gson) {
      this.oauthAccessTokenAdapter = gson.getAdapter(String.class);
      this.facebookUidAdapter = gson.getAdapter(Long.class);
      this.userDeviceAdapter = gson.getAdapter(UserDeviceBody.class);
      this.emailAdapter = gson.getAdapter(String.class);
    }
    /**
     * These setters change state shared by every later read on this adapter instance and return it
     * for chaining; they do not affect write.
     */
    public GsonTypeAdapter setDefaultOauthAccessToken(String defaultOauthAccessToken) {
      this.defaultOauthAccessToken = defaultOauthAccessToken;
      return this;
    }
    public GsonTypeAdapter setDefaultFacebookUid(long defaultFacebookUid) {
      this.defaultFacebookUid = defaultFacebookUid;
      return this;
    }
    public GsonTypeAdapter setDefaultUserDevice(UserDeviceBody defaultUserDevice) {
      this.defaultUserDevice = defaultUserDevice;
      return this;
    }
    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, LoginFacebookRequestBody object) throws IOException {
      // A null body is written as JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("oauth_access_token");
      oauthAccessTokenAdapter.write(jsonWriter, object.oauthAccessToken());
      jsonWriter.name("facebook_uid");
      // The long uid is boxed to Long to match the field adapter's type.
      facebookUidAdapter.write(jsonWriter, object.facebookUid());
      jsonWriter.name("user_device");
      userDeviceAdapter.write(jsonWriter, object.userDevice());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.endObject();
    }
    @Override
    public LoginFacebookRequestBody read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and mapped to a null body, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String oauthAccessToken = this.defaultOauthAccessToken;
      long facebookUid = this.defaultFacebookUid;
      UserDeviceBody userDevice = this.defaultUserDevice;
      String email = this.defaultEmail;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "oauth_access_token": {
            oauthAccessToken = oauthAccessTokenAdapter.read(jsonReader);
            break;
          }
          case "facebook_uid": {
            // The Long result is unboxed into the primitive, so an explicit JSON null under
            // facebook_uid throws NullPointerException.
            facebookUid = facebookUidAdapter.read(jsonReader);
            break;
          }
          case "user_device": {
            userDevice = userDeviceAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their value skipped, whatever its shape, so extra fields in the JSON
          // do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The superclass constructor enforces the required fields. For example, {"facebook_uid":1}
      // with no defaults fails with "Null oauthAccessToken".
      return new AutoValue_LoginFacebookRequestBody(
          oauthAccessToken,
          facebookUid,
          userDevice,
          email);
    }
  }

}
