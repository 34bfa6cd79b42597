/*
 * Concrete UserDeviceBody class plus a Gson TypeAdapter that maps it to and from a JSON object
 * with keys device_push_token and device_id. write emits both keys in order through String
 * adapters taken from Gson. read begins with configurable defaults, takes matching keys in any
 * order and skips the rest. Because the constructor accepts nulls, a read never fails for missing
 * keys: absent fields simply stay at their defaults.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserDeviceBody extends $AutoValue_UserDeviceBody {

  AutoValue_UserDeviceBody(
      String devicePushToken,
      String deviceId) {
    super(devicePushToken, deviceId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserDeviceBody> {
    private final TypeAdapter<String> devicePushTokenAdapter;
    private final TypeAdapter<String> deviceIdAdapter;
    /**
     * Defaults start null, and either field may stay null in the resulting body.
     */
    private String defaultDevicePushToken = null;
    private String defaultDeviceId = null;
    public GsonTypeAdapter(Gson gson) {
      this.devicePushTokenAdapter = gson.getAdapter(String.class);
      this.deviceIdAdapter = gson.getAdapter(String.class);
    }
    /**
     * Chained setter; the default applies only when the key is absent from the JSON being read.
     */
    public GsonTypeAdapter setDefaultDevicePushToken(String defaultDevicePushToken) {
      this.defaultDevicePushToken = defaultDevicePushToken;
      return this;
    }
    public GsonTypeAdapter setDefaultDeviceId(String defaultDeviceId) {
      this.defaultDeviceId = defaultDeviceId;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, UserDeviceBody object) throws IOException {
      // A null body becomes JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("device_push_token");
      // Field values are written as the String adapter renders them, including when a field is
      // null.
      devicePushTokenAdapter.write(jsonWriter, object.devicePushToken());
      jsonWriter.name("device_id");
      deviceIdAdapter.write(jsonWriter, object.deviceId());
      jsonWriter.endObject();
    }
    @Override
    public UserDeviceBody read(JsonReader jsonReader) throws IOException {
      // JSON null is consumed and returns a null body.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String devicePushToken = this.defaultDevicePushToken;
      String deviceId = this.defaultDeviceId;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "device_push_token": {
            devicePushToken = devicePushTokenAdapter.read(jsonReader);
            break;
          }
          case "device_id": {
            deviceId = deviceIdAdapter.read(jsonReader);
            break;
          }
          // Other keys' values are skipped so extra fields are tolerated.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // With input {} and no defaults set, this returns a body with both fields null.
      return new AutoValue_UserDeviceBody(
          devicePushToken,
          deviceId);
    }
  }

}
