/*
 * Wraps a push token in a DeviceToken stored under the user_device key, so Gson nests the token
 * one object deeper. toString embeds DeviceToken's own text.
 */
package me.branevex.app.android.prod.rest.body.device;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("MemberName") public final class UserDeviceRequestBody {
  @SerializedName("user_device") private final DeviceToken userDevice;

  public UserDeviceRequestBody(final String devicePushToken) {
    this.userDevice = new DeviceToken(devicePushToken);
  }

  @Override public String toString() {
    return "UserDeviceRequestBody{" + "userDevice=" + userDevice + '}';
  }
}
