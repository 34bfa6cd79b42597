/*
 * Signs the user in with either a Facebook token or an email and password, and signs out. Both
 * logins send the device id and push token and use the unauthenticated service. Each turns the
 * returned id and token into a LoginEntity. Logout needs the authenticated service and reports
 * success with null.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import me.branevex.app.android.prod.domain.dto.EmailLogin;
import me.branevex.app.android.prod.domain.dto.UserDevice;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.FacebookUser;
import me.branevex.app.android.prod.rest.body.session.LoginFacebookRequestBody;
import me.branevex.app.android.prod.rest.body.session.LoginRequestBody;
import me.branevex.app.android.prod.rest.body.session.LoginResponseBody;
import me.branevex.app.android.prod.rest.body.session.UserDeviceBody;
import me.branevex.app.android.prod.rest.endpoint.SessionEndpoint;

import retrofit2.Call;

public final class SessionRepository {

    public void loginWithFacebook(UserDevice userDevice, FacebookUser facebookUser, final RepositoryCallback<LoginEntity> callback) {
        // The device body is built the same way in loginWithEmail and in
        // UserRegistrationRepository.
        final UserDeviceBody userDeviceBody = UserDeviceBody.builder()
                .devicePushToken(userDevice.devicePushToken())
                .deviceId(userDevice.deviceId())
                .build();

        LoginFacebookRequestBody requestBody = LoginFacebookRequestBody.builder()
                .oauthAccessToken(facebookUser.getoAuthToken())
                .facebookUid(facebookUser.getId())
                .email(facebookUser.getEmail())
                .userDevice(userDeviceBody)
                .build();

        // The plain, unauthenticated service is used because the session token only arrives in
        // this call's response.
        SessionEndpoint sessionEndpoint = sessionEndpoint();

        Call<DataResponse<LoginResponseBody>> call = sessionEndpoint.postLogin(requestBody);
        call.enqueue(new ApiCallback<DataResponse<LoginResponseBody>>(callback) {
            @Override
            public void onSuccess(DataResponse<LoginResponseBody> body) {
                callback.onSuccess(toLoginEntity(body));
            }
        });
    }

    public void loginWithEmail(UserDevice userDevice, EmailLogin emailLogin, final RepositoryCallback<LoginEntity> callback) {
        final UserDeviceBody userDeviceBody = UserDeviceBody.builder()
                .devicePushToken(userDevice.devicePushToken())
                .deviceId(userDevice.deviceId())
                .build();

        LoginRequestBody requestBody = LoginRequestBody.builder()
                .email(emailLogin.getEmail())
                .password(emailLogin.getPassword())
                .userDeviceBody(userDeviceBody)
                .build();

        SessionEndpoint sessionEndpoint = sessionEndpoint();

        // Email login calls the endpoint's login method, while the Facebook path calls postLogin.
        Call<DataResponse<LoginResponseBody>> call = sessionEndpoint.login(requestBody);
        call.enqueue(new ApiCallback<DataResponse<LoginResponseBody>>(callback) {
            @Override
            public void onSuccess(DataResponse<LoginResponseBody> body) {
                callback.onSuccess(toLoginEntity(body));
            }
        });
    }

    public void logout(final RepositoryCallback<Void> callback) {
        // Logout calls deleteLogin, so it needs the authenticated service; a null service stops it
        // before any request is made.
        SessionEndpoint sessionEndpoint = authenticatedSessionEndpoint();
        if (sessionEndpoint == null) {
            callback.onError(null);
            return;
        }

        Call<EmptyResponseBody> call = sessionEndpoint.deleteLogin();
        call.enqueue(new ApiCallback<EmptyResponseBody>(callback) {
            @Override
            public void onSuccess(EmptyResponseBody body) {
                callback.onSuccess(null);
            }
        });
    }

    /**
     * Keeps only the id and token from the response; both login paths share it, and it is
     * protected so a subclass can change the mapping.
     */
    protected LoginEntity toLoginEntity(DataResponse<LoginResponseBody> response) {
        LoginResponseBody loginResponse = response.getData();
        return new LoginEntity(loginResponse.id(), loginResponse.token());
    }

    /**
     * Returns the authenticated variant, which callers check for null.
     */
    private SessionEndpoint authenticatedSessionEndpoint() {
        return ServiceGenerator.createAuthenticatedService(SessionEndpoint.class);
    }

    private SessionEndpoint sessionEndpoint() {
        return ServiceGenerator.createService(SessionEndpoint.class);
    }
}
