/*
 * Declares one POST that sends a UserLocationRequestBody to the user_locations path and expects no
 * payload back, only an EmptyResponseBody.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.location.UserLocationRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LocationEndpoint {

  @POST("/api/auth/v1/user/user_locations")
  Call<EmptyResponseBody> postUserLocation(@Body UserLocationRequestBody body);
}
