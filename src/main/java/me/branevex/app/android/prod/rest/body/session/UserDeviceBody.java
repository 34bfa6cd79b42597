package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

public abstract class UserDeviceBody {
    /**
     * Sent as "device_id", so renaming the method leaves the JSON key unchanged.
     */
    @c("device_id")
    public abstract String deviceId();

    @c("device_push_token")
    public abstract String devicePushToken();

    /**
     * Gson adapter used to read and write this body under the annotated key names.
     */
    public static s<UserDeviceBody> typeAdapter(f gson) {
        return new AutoValue_UserDeviceBody.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_UserDeviceBody.Builder();
    }

    public abstract static class Builder {
        public abstract Builder deviceId(String value);
        public abstract Builder devicePushToken(String value);
        public abstract UserDeviceBody build();
    }
}
