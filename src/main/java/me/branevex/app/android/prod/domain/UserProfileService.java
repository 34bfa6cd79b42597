/*
 * Runs user profile operations against the remote user and media repositories and keeps the local
 * stores in step. Refreshed profiles are cached through UserProfileStore, and updates that return
 * a new login save it through LoginStore. Updating personal data with a photo is a three-step
 * chain: fetch an upload URL (MediaUrlCallback), upload the photo (PhotoUploadCallback), then send
 * the profile with the photo's address. Each step starts from the previous one's success. Most
 * failures become the generic communication error list, while screen-callback operations leave
 * errors to CallbackAdapter.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;
import android.net.Uri;

import java.util.List;

import me.branevex.app.android.prod.domain.util.GenderMapper;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.domain.dto.UserEmailPassword;
import me.branevex.app.android.prod.domain.dto.UserPersonalData;
import me.branevex.app.android.prod.domain.dto.UserProfileDetails;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.entity.UserProfileActivationEntity;
import me.branevex.app.android.prod.domain.entity.UserProfileEntity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.local.LoginStore;
import me.branevex.app.android.prod.domain.repository.local.UserProfileStore;
import me.branevex.app.android.prod.domain.repository.local.ValidationRequestStore;
import me.branevex.app.android.prod.domain.repository.remote.MediaRepository;
import me.branevex.app.android.prod.domain.repository.remote.UserRemoteRepository;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.s3.MediaUrlBody;
import me.branevex.app.android.prod.rest.body.session.LoginResponseBody;
import me.branevex.app.android.prod.rest.body.user.UpdatePasswordEmailRequestBody;
import me.branevex.app.android.prod.rest.body.user.UpdateProfileRequestBody;

public final class UserProfileService {

    /**
     * Last link of the photo chain: receives the uploaded photo's URL and continues with the
     * profile update that carries it.
     */
    private class PhotoUploadCallback implements RepositoryCallback<String> {

        private final UserPersonalData personalData;

        private final Context context;

        private final Callback<Void> callback;

        PhotoUploadCallback(UserPersonalData personalData, Context context, Callback<Void> callback) {
            this.personalData = personalData;
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void onSuccess(String data) {
            onPhotoUrlReceived(data);
        }

        /**
         * The URL goes through ResponseErrors.stripQuery and then replaces the local photo URI in
         * personalData. The profile update therefore sends this remote address instead of the
         * device file.
         */
        public void onPhotoUrlReceived(String photoUrl) {

            photoUrl = ResponseErrors.stripQuery(photoUrl);

            personalData.setProfilePhotoUri(Uri.parse(photoUrl));

            //now update user data
            updateProfile(context, personalData, callback);
        }

        @Override
        public void onError(RepositoryError error) {
            // A failed upload stops the chain before any profile data is sent.
            callback.onError(ResponseErrors.communicationErrorList(context));
        }
    }

    /**
     * First link of the photo chain: gets the address the photo must be uploaded to, then starts
     * the upload with a PhotoUploadCallback sharing the same data and caller callback.
     */
    private class MediaUrlCallback implements RepositoryCallback<DataResponse<MediaUrlBody>> {

        private final MediaRepository mediaRepository;

        private final UserPersonalData personalData;

        private final Context context;

        private final Callback<Void> callback;

        MediaUrlCallback(MediaRepository mediaRepository, UserPersonalData personalData, Context context, Callback<Void> callback) {
            this.mediaRepository = mediaRepository;
            this.personalData = personalData;
            this.context = context;
            this.callback = callback;
        }

        @Override
        public void onSuccess(DataResponse<MediaUrlBody> data) {
            onMediaUrlResponse(data);
        }

        public void onMediaUrlResponse(DataResponse<MediaUrlBody> response) {

            //first upload the photo to server
            try {

                // Any exception while reading the URL or starting the upload, such as a null data
                // body, is caught and turned into the communication error.
                String uploadUrl = response.getData().getUrl();
                mediaRepository.uploadProfilePhoto(uploadUrl, personalData.getProfilePhotoUri(), context, new PhotoUploadCallback(personalData, context, callback));
            } catch (Exception ex) {

                ex.printStackTrace();

                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        }

        @Override
        public void onError(RepositoryError error) {
            callback.onError(ResponseErrors.communicationErrorList(context));
        }
    }

    /**
     * Sends the email through the repository's requestPasswordRecover call. Success carries no
     * data, and errors are left to CallbackAdapter.
     */
    public void activateAccount(String email, final ScreenCallback<Void> callback) {
        new UserRemoteRepository().requestPasswordRecover(email, new CallbackAdapter<EmptyResponseBody>(callback) {

            @Override
            public void onSuccess(EmptyResponseBody data) {
                onActivated(data);
            }

            public void onActivated(EmptyResponseBody data) {
                callback.onSuccess(null);
            }
        });
    }

    public void refreshProfile(final Context context, final ScreenCallback<UserProfileDetails> callback) {
        new UserRemoteRepository().getProfile(new CallbackAdapter<UserProfileDetails>(callback) {

            @Override
            public void onSuccess(UserProfileDetails data) {
                onProfileReceived(data);
            }

            // The profile is cached locally before the screen is called, so getCachedProfile
            // returns the fresh copy once onSuccess runs. The phone, cpf and email activation
            // flags are grouped in their own entity stored with the profile.
            public void onProfileReceived(UserProfileDetails profile) {

                //save basic profile data
                UserProfileActivationEntity activationEntity = UserProfileActivationEntity.builder().phone(profile.isPhoneActivated())
                                                                                            .cpf(profile.isCpfActivated())
                                                                                            .email(profile.isMailActivated()).build();
                UserProfileEntity profileEntity = new UserProfileEntity(profile.id(), profile.name(), profile.gender(), profile.email(), profile.photoUrl(), profile.birthday(), profile.phoneNumber(), profile.cpf(), activationEntity);
                UserProfileStore.saveUserProfile(profileEntity, context);

                //respond to callbacks
                callback.onSuccess(profile);
            }
        });
    }

    public void updatePersonalData(final Context context, final UserPersonalData personalData, final Callback<Void> callback) {

        final Uri profilePhotoUri = personalData.getProfilePhotoUri();

        // With no photo URI the profile is updated at once. Otherwise the photo is uploaded first
        // and its remote address replaces the URI before the update.
        if (profilePhotoUri == null) {
            updateProfile(context, personalData, callback);
        } else {
            uploadPhotoAndUpdate(context, personalData, callback);
        }
    }

    /**
     * One MediaRepository instance fetches the upload URL and, through MediaUrlCallback, performs
     * the upload too.
     */
    private void uploadPhotoAndUpdate(Context context, UserPersonalData personalData, Callback<Void> callback) {

        MediaRepository mediaRepository = new MediaRepository();

        final MediaUrlCallback mediaUrlCallback = new MediaUrlCallback(mediaRepository, personalData, context, callback);

        mediaRepository.fetchProfileMediaUrl(mediaUrlCallback);
    }

    protected void updateProfile(final Context context, final UserPersonalData personalData, final Callback<Void> callback) {

        //build update data
        final Uri profilePhotoUri = personalData.getProfilePhotoUri();
        // A null photo URI is sent as a null photo URL.
        final String profilePhotoUrl = profilePhotoUri != null ? profilePhotoUri.toString() : null;
        // Gender goes into the request body in the string form produced by GenderMapper.
        final UpdateProfileRequestBody body = new UpdateProfileRequestBody(personalData.getName(), profilePhotoUrl, GenderMapper.genderToString(personalData.getGender()));

        new UserRemoteRepository().updateProfile(body, new RepositoryCallback<DataResponse<LoginResponseBody>>() {

            @Override
            public void onSuccess(DataResponse<LoginResponseBody> data) {
                onProfileUpdated(data);
            }

            public void onProfileUpdated(DataResponse<LoginResponseBody> updatePersonalData) {

                //receive and save new token
                LoginResponseBody newLogin = updatePersonalData.getData();
                // The server answers a profile update with a login, which replaces the stored one
                // before the caller is notified, so later requests use the returned token.
                LoginEntity login = new LoginEntity(newLogin.id(), newLogin.token());
                LoginStore.saveLogin(login, context);

                callback.onSuccess(null);
            }

            @Override
            public void onError(RepositoryError error) {
                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        });
    }

    public void updatePassword(final UserEmailPassword userEmailPassword, final Context context, final Callback<Void> callback) {

        // One request carries the current password, the new password and the new email together.
        UpdatePasswordEmailRequestBody body = new UpdatePasswordEmailRequestBody(userEmailPassword.getCurrentPassword(), userEmailPassword.getNewPassword(), userEmailPassword.getNewEmail());
        new UserRemoteRepository().updatePasswordEmail(body, new RepositoryCallback<DataResponse<LoginResponseBody>>() {

            @Override
            public void onSuccess(DataResponse<LoginResponseBody> data) {
                onPasswordUpdated(data);
            }

            public void onPasswordUpdated(DataResponse<LoginResponseBody> response) {

                //receive and save new token
                LoginResponseBody newLogin = response.getData();
                LoginEntity login = new LoginEntity(newLogin.id(), newLogin.token());
                LoginStore.saveLogin(login, context);

                callback.onSuccess(null);
            }

            @Override
            public void onError(RepositoryError error) {
                // Server-provided messages are shown when present; a null list falls back to the
                // generic communication error.
                List<String> errors = error.getErrors();
                if (errors != null) {
                    callback.onError(errors);
                } else {
                    callback.onError(ResponseErrors.communicationErrorList(context));
                }
            }
        });
    }

    public void loginWithPassword(String validationToken, String newPassword, final Context context, final ScreenCallback<Boolean> callback) {

        // Sends the validation token and new password through updateProfileActivationData. The
        // returned login is stored before the screen gets true, so the user is signed in from then
        // on.
        new UserRemoteRepository().updateProfileActivationData(validationToken, newPassword, new CallbackAdapter<LoginEntity>(callback) {

            @Override
            public void onSuccess(LoginEntity data) {
                onLoginReceived(data);
            }

            public void onLoginReceived(LoginEntity entity) {
                LoginStore.saveLogin(entity, context);

                callback.onSuccess(true);
            }
        });
    }

    public void requestSmsActivationCode(final Context context, final Callback<Void> callback) {
        new UserRemoteRepository().requestSmsActivationCode(context, new RepositoryCallback<Void>() {

            @Override
            public void onSuccess(Void data) {
                onRequested(data);
            }

            public void onRequested(Void aVoid) {
                callback.onSuccess(null);
            }

            @Override
            public void onError(RepositoryError error) {
                // Failure gives the generic communication errors, whereas submitVerification
                // passes the server's errors through.
                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        });
    }

    public void submitVerification(String verificationCode, final Callback<Void> callback) {

        new UserRemoteRepository().sendSmsActivationCode(verificationCode, new RepositoryCallback<Void>() {

            @Override
            public void onSuccess(Void data) {
                onVerified(data);
            }

            public void onVerified(Void aVoid) {
                callback.onSuccess(null);
            }

            @Override
            public void onError(RepositoryError error) {
                // The server's error list is passed on unchanged, without the fallback
                // updatePassword applies when it is null.
                callback.onError(error.getErrors());
            }
        });
    }

    /**
     * Returns whatever UserProfileStore holds, written by refreshProfile; no network call is made.
     */
    public UserProfileEntity getCachedProfile(Context context) {

        return UserProfileStore.getUserProfile(context);
    }

    /**
     * Calls the repository's clearSuspension and reports success with no data.
     */
    public void resendEmailActivation(final ScreenCallback<Void> callback) {
        new UserRemoteRepository().clearSuspension(new CallbackAdapter<Void>(callback) {

            @Override
            public void onSuccess(Void data) {
                onCleared(data);
            }

            public void onCleared(Void aVoid) {
                callback.onSuccess(null);
            }
        });
    }

    public void resendPhoneActivation(final ScreenCallback<Void> callback) {
        // Calls the repository's acceptUseTerms; success is reported with no data and errors are
        // left to CallbackAdapter.
        new UserRemoteRepository().acceptUseTerms(new CallbackAdapter<Void>(callback) {

            @Override
            public void onSuccess(Void data) {
                onAccepted(data);
            }

            public void onAccepted(Void aVoid) {
                callback.onSuccess(null);
            }
        });
    }

    /**
     * Stores the given token locally.
     * @param token the token to store
     * @param context app global context
     */
    public void saveUserToken(String token, Context context) {
        // The token is kept through ValidationRequestStore's last-validation-request-phone setter,
        // which getUserToken reads back.
        ValidationRequestStore.setLastValidationRequestPhone(token, context);
    }

    /**
     * @param context app global context
     * @return the last saved user token
     */
    public String getUserToken(Context context) {
        return ValidationRequestStore.getLastValidationRequestPhone(context);
    }

    /**
     * Stores the given long through setLastValidationRequestTime; getUserId reads the same value
     * back.
     */
    public void saveUserId(long requestTime, Context context) {
        ValidationRequestStore.setLastValidationRequestTime(requestTime, context);
    }

    public long getUserId(Context context) {
        return ValidationRequestStore.getLastValidationRequestTime(context);
    }
}
