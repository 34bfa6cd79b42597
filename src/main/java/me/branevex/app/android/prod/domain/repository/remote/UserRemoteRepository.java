/*
 * Wraps the user-related REST calls: each method builds a request body, gets a UserEndpoint from
 * ServiceGenerator and enqueues the call, passing results to the caller's callback through an
 * ApiCallback subclass that overrides only onSuccess. Password recovery uses an endpoint without
 * authentication, while the others use an authenticated one and report
 * RepositoryError.unauthorized() at once when it comes back null. Most success handlers drop the
 * response body and pass null; getProfile maps the response into UserProfileDetails,
 * updateProfileActivationData into a LoginEntity, and the two update methods pass the response
 * through.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import android.content.Context;

import java.text.ParseException;
import java.util.Date;

import me.branevex.app.android.prod.domain.CallbackAdapter;
import me.branevex.app.android.prod.domain.dto.UserProfileActivationStatus;
import me.branevex.app.android.prod.domain.dto.UserProfileDetails;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.util.GenderMapper;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.local.LoginStore;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyRequestBody;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.session.LoginResponseBody;
import me.branevex.app.android.prod.rest.body.user.AcceptUseTermsRequestBody;
import me.branevex.app.android.prod.rest.body.user.ClearUserSuspensionRequestBody;
import me.branevex.app.android.prod.rest.body.user.PhoneCodeActivationRequestBody;
import me.branevex.app.android.prod.rest.body.user.ProfileActivationStatusBody;
import me.branevex.app.android.prod.rest.body.user.ProfileResponseBody;
import me.branevex.app.android.prod.rest.body.user.RequestPasswordRecoverRequestBody;
import me.branevex.app.android.prod.rest.body.user.UpdatePasswordEmailRequestBody;
import me.branevex.app.android.prod.rest.body.user.UpdateProfileRequestBody;
import me.branevex.app.android.prod.rest.body.user.UserProfileRequestBody;
import me.branevex.app.android.prod.rest.body.user.UserRequestBody;
import me.branevex.app.android.prod.rest.endpoint.UserEndpoint;
import me.branevex.app.android.prod.util.DateFormatter;
import me.branevex.app.android.prod.util.StringUtil;

public final class UserRemoteRepository {

    /**
     * No authentication is needed, so the plain endpoint is used without a null check; the
     * response body is discarded and the callback gets null.
     */
    public void requestPasswordRecover(String email, final CallbackAdapter<EmptyResponseBody> callback) {
        UserEndpoint endpoint = createEndpoint();
        RequestPasswordRecoverRequestBody requestBody = new RequestPasswordRecoverRequestBody(email);

        // The callback is also handed to ApiCallback's constructor, while only the success path is
        // overridden here.
        endpoint.postPasswordRecover(requestBody).enqueue(new ApiCallback<EmptyResponseBody>(callback) {
            @Override
            public void onSuccess(EmptyResponseBody result) {
                callback.onSuccess(null);
            }
        });
    }

    /**
     * Builds the endpoint without authentication; used only by requestPasswordRecover.
     */
    private UserEndpoint createEndpoint() {
        return ServiceGenerator.createService(UserEndpoint.class);
    }

    /**
     * May return null, which every authenticated method below reports as unauthorized before
     * making any request.
     */
    private UserEndpoint createAuthenticatedEndpoint() {
        return ServiceGenerator.createAuthenticatedService(UserEndpoint.class);
    }

    /**
     * Converts the response into UserProfileDetails, mapping the gender value through GenderMapper
     * and the nested activation status into a UserProfileActivationStatus.
     */
    public void getProfile(final RepositoryCallback<UserProfileDetails> callback) {
        UserEndpoint endpoint = createAuthenticatedEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        endpoint.getProfileData().enqueue(new ApiCallback<DataResponse<ProfileResponseBody>>(callback) {
            @Override
            public void onSuccess(DataResponse<ProfileResponseBody> result) {
                // The birthday string is parsed as an ISO date-time; a string it cannot parse ends
                // in the ParseException branch.
                DateFormatter formatter = DateFormatter.isoDateTime();
                ProfileResponseBody responseBody = result.getData();
                // A suspended account is reported as an error instead of a profile
                if (!StringUtil.isNullOrEmpty(responseBody.suspendedAt())) {
                    callback.onError(RepositoryError.validationError());
                    return;
                }

                try {
                    Date parsedBirthday = null;
                    String birthday = responseBody.birthday();
                    // Both null and empty strings skip parsing, leaving parsedBirthday null.
                    if (birthday != null && !birthday.isEmpty()) {
                        parsedBirthday = formatter.parse(birthday);
                    }
                    ProfileActivationStatusBody activationStatus = responseBody.activationStatus();
                    // A missing activation status in the response stays null in the result rather
                    // than becoming an empty status.
                    UserProfileActivationStatus activationStatusEntity =
                        activationStatus != null ?
                            UserProfileActivationStatus.builder()
                                                       .email(activationStatus.email())
                                                       .phone(activationStatus.phone())
                                                       .cpf(activationStatus.cpf())
                                                       .build() :
                            null;
                    // The arguments are positional, so their order must match
                    // UserProfileDetails.create.
                    callback.onSuccess(UserProfileDetails.create(responseBody.id(),
                                                                 responseBody.name(),
                                                                 GenderMapper.parseGender(responseBody.gender()),
                                                                 responseBody.email(),
                                                                 responseBody.photoUrl(),
                                                                 parsedBirthday,
                                                                 responseBody.phone(),
                                                                 responseBody.cpf(),
                                                                 activationStatusEntity));
                } catch (ParseException e) {
                    callback.onError(null);
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the profile update and hands the whole DataResponse to the callback unchanged.
     */
    public void updateProfile(UpdateProfileRequestBody updateRequest,
                              final RepositoryCallback<DataResponse<LoginResponseBody>> callback) {
        UserEndpoint endpoint = createAuthenticatedEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        endpoint.putUpdateProfile(updateRequest)
                .enqueue(new ApiCallback<DataResponse<LoginResponseBody>>(callback) {
                    @Override
                    public void onSuccess(DataResponse<LoginResponseBody> result) {
                        callback.onSuccess(result);
                    }
                });
    }

    /**
     * Same flow as updateProfile, with the email and password body sent to its own endpoint and
     * the full response passed through.
     */
    public void updatePasswordEmail(UpdatePasswordEmailRequestBody requestBody,
                                    final RepositoryCallback<DataResponse<LoginResponseBody>> callback) {
        UserEndpoint endpoint = createAuthenticatedEndpoint();
        // Like the sibling methods, this one checks the endpoint for null before it is used.
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        endpoint.putUpdateEmailPassword(requestBody).enqueue(new ApiCallback<DataResponse<LoginResponseBody>>(callback) {
            @Override
            public void onSuccess(DataResponse<LoginResponseBody> result) {
                callback.onSuccess(result);
            }
        });
    }

    /**
     * The phone and cpf go into a UserRequestBody wrapped by UserProfileRequestBody; the body is
     * built before the endpoint check, so it is built even when the call ends as unauthorized.
     */
    public void updateProfileActivationData(String phone, String cpf, final RepositoryCallback<LoginEntity> callback) {
        final UserRequestBody body = UserRequestBody.builder().phone(phone).cpf(cpf).build();
        UserEndpoint endpoint = createAuthenticatedEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }

        endpoint.putUpdateProfileActivationData(UserProfileRequestBody.create(body))
                .enqueue(new ApiCallback<DataResponse<LoginResponseBody>>(callback) {
                    @Override
                    public void onSuccess(DataResponse<LoginResponseBody> result) {
                        // Only the id and token from the response are kept, as a new LoginEntity,
                        // and nothing here stores it through LoginStore.
                        LoginResponseBody responseBody = result.getData();
                        callback.onSuccess(new LoginEntity(responseBody.id(), responseBody.token()));
                    }
                });
    }

    /**
     * Needs both a stored login, whose id goes into the request, and an authenticated endpoint; if
     * either is missing, the result is unauthorized before any request is sent.
     */
    public void requestSmsActivationCode(Context ctx, final RepositoryCallback<Void> callback) {
        LoginEntity loginEntity = LoginStore.getLogin(ctx);

        if (loginEntity == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }

        UserEndpoint endpoint = createAuthenticatedEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        // The login id is the only data sent, wrapped in EmptyRequestBody.
        endpoint
            .postRequestSmsActivationCode(EmptyRequestBody.create(loginEntity.getId()))
            .enqueue(new ApiCallback<EmptyRequestBody>(callback) {
                @Override
                public void onSuccess(EmptyRequestBody result) {
                    callback.onSuccess(null);
                }
            });
    }

    /**
     * Posts the given code wrapped in PhoneCodeActivationRequestBody; on success the callback gets
     * null.
     */
    public void sendSmsActivationCode(String code, final RepositoryCallback<Void> callback) {
        UserEndpoint endpoint = createAuthenticatedEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }

        endpoint.postSmsActivationCode(PhoneCodeActivationRequestBody.create(code))
                .enqueue(new ApiCallback<EmptyRequestBody>(callback) {
                    @Override
                    public void onSuccess(EmptyRequestBody result) {
                        callback.onSuccess(null);
                    }
                });
    }

    /**
     * Like the sibling methods, this one checks the endpoint for null before it is used.
     */
    public void clearSuspension(final RepositoryCallback<Void> callback) {
        UserEndpoint endpoint = createAuthenticatedEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }

        // The request body always carries true; the response is ignored and success passes null.
        endpoint.clearSuspension(ClearUserSuspensionRequestBody.create(true)).enqueue(new ApiCallback<EmptyRequestBody>(callback) {
            @Override
            public void onSuccess(EmptyRequestBody result) {
                callback.onSuccess(null);
            }
        });
    }

    public void acceptUseTerms(final RepositoryCallback<Void> callback) {
        UserEndpoint endpoint = createAuthenticatedEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }

        // As in clearSuspension, the flag sent is fixed to true and success passes null.
        endpoint.setUseTermsAccepted(AcceptUseTermsRequestBody.create(true))
                .enqueue(new ApiCallback<EmptyResponseBody>(callback) {
                    @Override
                    public void onSuccess(EmptyResponseBody result) {
                        callback.onSuccess(null);
                    }
                });
    }
}
