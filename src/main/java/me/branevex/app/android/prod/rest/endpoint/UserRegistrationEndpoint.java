/*
 * Declares one POST that registers a user together with device data and returns LoginResponseBody
 * wrapped in DataResponse, the same type that session login returns.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.registrations.UserRegistrationWithDeviceRequestBody;
import me.branevex.app.android.prod.rest.body.session.LoginResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface UserRegistrationEndpoint {

  @POST("/api/auth/v2/registrations")
  Call<DataResponse<LoginResponseBody>> registerUser(
      @Body UserRegistrationWithDeviceRequestBody body);
}
