/*
 * Holds a single push token that Gson writes under the device_push_token key. toString prints the
 * token between quotes.
 */
package me.branevex.app.android.prod.rest.body.device;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("MemberName") public final class DeviceToken {
  @SerializedName("device_push_token") private final String devicePushToken;

  public DeviceToken(final String devicePushTokenCtor) {
    this.devicePushToken = devicePushTokenCtor;
  }

  @Override public String toString() {
    return "DeviceToken{devicePushToken='" + devicePushToken + '\'' + '}';
  }
}
