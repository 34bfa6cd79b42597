/*
 * Holds a device id and a push token as an immutable value, made through the nested Builder since
 * the constructor is private. Either field may be null: equals treats two nulls as a match and
 * hashCode counts a null as 0.
 */
package me.branevex.app.android.prod.domain.dto;

final class AutoValue_UserDevice extends UserDevice {

    private final String deviceId;
    private final String devicePushToken;

    private AutoValue_UserDevice(String deviceId, String devicePushToken) {
        this.deviceId = deviceId;
        this.devicePushToken = devicePushToken;
    }

    @Override
    public String deviceId() {
        return deviceId;
    }

    @Override
    public String devicePushToken() {
        return devicePushToken;
    }

    @Override
    public String toString() {
        return "UserDevice{"
                + "deviceId=" + deviceId + ", "
                + "devicePushToken=" + devicePushToken
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof UserDevice) {
            UserDevice that = (UserDevice) o;
            // Null-safe comparison per field, done through the other object's accessors so any
            // UserDevice with matching values is equal.
            return ((this.deviceId == null) ? (that.deviceId() == null) : this.deviceId.equals(that.deviceId()))
                    && ((this.devicePushToken == null) ? (that.devicePushToken() == null) : this.devicePushToken.equals(that.devicePushToken()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= (deviceId == null) ? 0 : this.deviceId.hashCode();
        h *= 1000003;
        h ^= (devicePushToken == null) ? 0 : this.devicePushToken.hashCode();
        return h;
    }

    /**
     * Mutable builder; unset fields stay null and build passes them through unchecked, so an empty
     * builder yields a UserDevice with both fields null.
     */
    static final class Builder extends UserDevice.Builder {
        private String deviceId;
        private String devicePushToken;

        Builder() {
        }

        /**
         * Copies an existing value's fields so one can be changed before building a new instance.
         */
        Builder(UserDevice source) {
            this.deviceId = source.deviceId();
            this.devicePushToken = source.devicePushToken();
        }

        @Override
        public UserDevice.Builder deviceId(String deviceId) {
            this.deviceId = deviceId;
            return this;
        }

        @Override
        public UserDevice.Builder devicePushToken(String devicePushToken) {
            this.devicePushToken = devicePushToken;
            return this;
        }

        @Override
        public UserDevice build() {
            return new AutoValue_UserDevice(
                    this.deviceId,
                    this.devicePushToken);
        }
    }

}
