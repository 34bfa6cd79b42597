/*
 * Describes a device for a session request, with JSON keys device_id and device_push_token.
 * Callers set both values through builder() and build(), and typeAdapter supplies the Gson adapter
 * for the body.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserDeviceBody {
    @SerializedName("device_id")
    public abstract String deviceId();

    @SerializedName("device_push_token")
    public abstract String devicePushToken();

    public static TypeAdapter<UserDeviceBody> typeAdapter(Gson gson) {
        return new AutoValue_UserDeviceBody.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_UserDeviceBody.Builder();
    }

    /**
     * Each setter returns the same builder, so calls can be chained before build() produces the
     * body.
     */
    public abstract static class Builder {
        public abstract Builder deviceId(String value);
        public abstract Builder devicePushToken(String value);
        public abstract UserDeviceBody build();
    }
}
