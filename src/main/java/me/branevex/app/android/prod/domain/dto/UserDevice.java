/*
 * Immutable pair of a device id and a push token, built through builder(). Both are required and
 * non-null, so build() throws if either is missing.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UserDevice {

    public abstract String deviceId();

    public abstract String devicePushToken();

    public static Builder builder() {
        return new AutoValue_UserDevice.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder deviceId(String deviceId);

        public abstract Builder devicePushToken(String devicePushToken);

        public abstract UserDevice build();
    }

}
