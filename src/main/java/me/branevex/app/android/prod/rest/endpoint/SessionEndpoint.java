/*
 * Declares session requests: two forms of login and a logout. Both login methods POST to the same
 * session path and differ only in the body type they send. Both return LoginResponseBody wrapped
 * in DataResponse.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.session.LoginFacebookRequestBody;
import me.branevex.app.android.prod.rest.body.session.LoginRequestBody;
import me.branevex.app.android.prod.rest.body.session.LoginResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.POST;

public interface SessionEndpoint {

  @POST("/api/auth/v1/session")
  Call<DataResponse<LoginResponseBody>> postLogin(
      @Body LoginFacebookRequestBody facebookTokenRequestBody);

  @POST("/api/auth/v1/session")
  Call<DataResponse<LoginResponseBody>> login(@Body LoginRequestBody body);

  /**
   * Logout sends DELETE with no body and expects an EmptyResponseBody.
   */
  @DELETE("/api/auth/v1/session")
  Call<EmptyResponseBody> deleteLogin();
}
