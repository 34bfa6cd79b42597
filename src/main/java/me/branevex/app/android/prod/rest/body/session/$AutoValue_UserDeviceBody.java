/*
 * Immutable device description with a push token and a device id, both optional. Unlike the other
 * session bodies, its constructor accepts nulls. For that reason equals treats two nulls as equal,
 * and hashCode maps a null field to 0. The Builder checks no fields, so build succeeds even when
 * nothing was set.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_UserDeviceBody extends UserDeviceBody {

  private final String devicePushToken;
  private final String deviceId;

  $AutoValue_UserDeviceBody(
      String devicePushToken,
      String deviceId) {
    // No null checks: either value may be null.
    this.devicePushToken = devicePushToken;
    this.deviceId = deviceId;
  }

  @SerializedName("device_push_token") 
  @Override
  public String devicePushToken() {
    return devicePushToken;
  }

  @SerializedName("device_id") 
  @Override
  public String deviceId() {
    return deviceId;
  }

  @Override
  public String toString() {
    return "UserDeviceBody{"
        + "devicePushToken=" + devicePushToken + ", "
        + "deviceId=" + deviceId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserDeviceBody) {
      UserDeviceBody that = (UserDeviceBody) o;
      // Two null fields count as equal; a null on one side only makes the objects unequal.
      return ((this.devicePushToken == null) ? (that.devicePushToken() == null) : this.devicePushToken.equals(that.devicePushToken()))
           && ((this.deviceId == null) ? (that.deviceId() == null) : this.deviceId.equals(that.deviceId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field adds 0, so an instance with both fields null hashes to 1000003 * 1000003 in
    // overflowing int arithmetic.
    h ^= (this.devicePushToken == null) ? 0 : this.devicePushToken.hashCode();
    h *= 1000003;
    h ^= (this.deviceId == null) ? 0 : this.deviceId.hashCode();
    return h;
  }

  static final class Builder extends UserDeviceBody.Builder {
    private String devicePushToken;
    private String deviceId;
    Builder() {
    }
    /**
     * Copies an existing instance's two values, nulls included.
     */
    Builder(UserDeviceBody source) {
      this.devicePushToken = source.devicePushToken();
      this.deviceId = source.deviceId();
    }
    @Override
    public UserDeviceBody.Builder devicePushToken(String devicePushToken) {
      this.devicePushToken = devicePushToken;
      return this;
    }
    @Override
    public UserDeviceBody.Builder deviceId(String deviceId) {
      this.deviceId = deviceId;
      return this;
    }
    /**
     * Never throws for unset fields; they are passed on as null.
     */
    @Override
    public UserDeviceBody build() {
      return new AutoValue_UserDeviceBody(
          this.devicePushToken,
          this.deviceId);
    }
  }

}
