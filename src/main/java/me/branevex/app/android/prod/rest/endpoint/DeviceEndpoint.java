/*
 * Declares one PUT that stores a device body under its identifier for the user.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.BooleanSuccessBody;
import me.branevex.app.android.prod.rest.body.device.UserDeviceRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface DeviceEndpoint {

  /**
   * deviceId is a String placed in the path, and the body is serialized by the configured Retrofit
   * converter.
   */
  @PUT("/api/auth/v1/user/user_devices/{deviceId}")
  Call<BooleanSuccessBody> putDevice(@Path("deviceId") String deviceId,
      @Body UserDeviceRequestBody body);
}
