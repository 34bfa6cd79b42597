/*
 * Declares requests on the user's account: email availability, password recovery, reading and
 * updating the profile, accepting terms, clearing a suspension, and phone activation. Three update
 * methods PUT to the same /api/auth/v1/user path, differ only in body type, and each returns
 * LoginResponseBody wrapped in DataResponse. Phone activation uses two POSTs: an empty body to
 * activation_phone, and a PhoneCodeActivationRequestBody to activate_phone.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyRequestBody;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.session.LoginResponseBody;
import me.branevex.app.android.prod.rest.body.user.AcceptUseTermsRequestBody;
import me.branevex.app.android.prod.rest.body.user.ClearUserSuspensionRequestBody;
import me.branevex.app.android.prod.rest.body.user.PhoneCodeActivationRequestBody;
import me.branevex.app.android.prod.rest.body.user.ProfileResponseBody;
import me.branevex.app.android.prod.rest.body.user.RequestPasswordRecoverRequestBody;
import me.branevex.app.android.prod.rest.body.user.UpdatePasswordEmailRequestBody;
import me.branevex.app.android.prod.rest.body.user.UpdateProfileRequestBody;
import me.branevex.app.android.prod.rest.body.user.UserProfileRequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;

public interface UserEndpoint {

  /**
   * Only the email query parameter is sent. The wrapped payload is an EmptyResponseBody, so no
   * data comes back inside it.
   */
  @GET("/api/auth/v1/user/availability")
  Call<DataResponse<EmptyResponseBody>> getEmailAvailability(@Query("email") String email);

  @POST("/api/auth/v1/user/password_recovery")
  Call<EmptyResponseBody> postPasswordRecover(
      @Body RequestPasswordRecoverRequestBody passwordRecoveryRequestBody);

  /**
   * The profile is read from the v2 path, while updates go to v1.
   */
  @GET("/api/auth/v2/user")
  Call<DataResponse<ProfileResponseBody>> getProfileData();

  @POST("/api/auth/v1/user/accepted_terms_of_use")
  Call<EmptyResponseBody> setUseTermsAccepted(@Body AcceptUseTermsRequestBody body);

  /**
   * Sends the suspension body with PUT rather than POST.
   */
  @PUT("/api/auth/v1/user/clear_suspension")
  Call<EmptyRequestBody> clearSuspension(@Body ClearUserSuspensionRequestBody body);

  /**
   * The three updates share this URL and method, so which fields are sent depends only on the body
   * type passed.
   */
  @PUT("/api/auth/v1/user")
  Call<DataResponse<LoginResponseBody>> putUpdateProfile(
      @Body UpdateProfileRequestBody updateSUserRequestBody);

  @PUT("/api/auth/v1/user")
  Call<DataResponse<LoginResponseBody>> putUpdateProfileActivationData(
      @Body UserProfileRequestBody updateUserRequestWithActivationBody);

  @PUT("/api/auth/v1/user")
  Call<DataResponse<LoginResponseBody>> putUpdateEmailPassword(
      @Body UpdatePasswordEmailRequestBody updatePasswordEmailRequestBody);

  /**
   * Takes an EmptyRequestBody as its body, so the call carries no fields of its own.
   */
  @POST("/api/auth/v1/user/activation_phone")
  Call<EmptyRequestBody> postRequestSmsActivationCode(@Body EmptyRequestBody body);

  @POST("/api/auth/v1/user/activate_phone")
  Call<EmptyRequestBody> postSmsActivationCode(@Body PhoneCodeActivationRequestBody body);
}
