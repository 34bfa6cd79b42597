/*
 * Drives sign-in and sign-out. Each login first asks DeviceRegistrar for the device info, then
 * sends it with the credentials to SessionRepository. On success it stores the returned
 * LoginEntity through LoginStore, tracks an analytics event and notifies the screen. Logout asks
 * the server to end the session and clears local state whatever the server answers. Every result
 * arrives asynchronously through nested callbacks, and the Context given at construction is shared
 * by the login, save and clear steps.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.List;

import lombok.RequiredArgsConstructor;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.analytics.event.AuthEvent;
import me.branevex.app.android.prod.domain.util.LocalStateChecks;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.domain.dto.EmailLogin;
import me.branevex.app.android.prod.domain.dto.UserDevice;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.local.LoginStore;
import me.branevex.app.android.prod.domain.repository.remote.SessionRepository;
import me.branevex.app.android.prod.rest.OkHttpFactory;
import me.branevex.app.android.prod.rest.body.FacebookUser;

/**
 * Handles high level operations to manage authentication like login, logout...
 */
@RequiredArgsConstructor
public final class AuthManager {

    
    /**
     * Log tag used when clearSession reports a caught exception.
     */
    private static final String tag = AuthManager.class.getSimpleName();

    
    /**
     * Context given at construction, used to fetch device info and to read, write and clear the
     * stored login.
     */
    private final Context context;

    public void loginWithEmail(final EmailLogin login, final ScreenCallback<Void> callback) {

        // Device info is fetched first because the session request needs it alongside the
        // credentials, so nothing is sent to the server if this step fails.
        new DeviceRegistrar().fetchDeviceInfo(context, new Callback<UserDevice>() {

            @Override
            public void onSuccess(UserDevice data) {
                loginWithDevice(data);
            }

            public void loginWithDevice(UserDevice device) {
                new SessionRepository().loginWithEmail(device, login, new RepositoryCallback<LoginEntity>() {

                    @Override
                    public void onSuccess(LoginEntity data) {
                        onLoginReceived(data);
                    }

                    public void onLoginReceived(LoginEntity entity) {
                        // The login is stored before the screen is notified, so whatever the
                        // screen does on success can already read the saved session.
                        saveLogin(entity);

                        AnalyticsTracker.track(AuthEvent.of(AuthEvent.EMAIL));

                        callback.onSuccess(null);
                    }

                    @Override
                    public void onError(RepositoryError error) {

                        // An unauthorized (401) answer hands the server's own error list to the
                        // screen. Any other error type goes to dispatchError.
                        if (HttpURLConnection.HTTP_UNAUTHORIZED == error.getType()) {
                            callback.onError(error.getErrors());
                        } else {
                            callback.dispatchError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(List<String> errors) {
                // A device-info failure is reported as the generic communication error list rather
                // than the errors given here.
                callback.onError(ResponseErrors.communicationErrorList(context));
            }
        });
    }

    /**
     * Shared by both login flows, so each persists the session the same way through LoginStore.
     */
    protected void saveLogin(LoginEntity entity) {
        LoginStore.saveLogin(entity, context);
    }

    public void loginWithFacebook(final FacebookUser facebookUser, final ScreenCallback<Boolean> callback) {

        new DeviceRegistrar().fetchDeviceInfo(context, new Callback<UserDevice>() {

            @Override
            public void onSuccess(UserDevice data) {
                loginWithDevice(data);
            }

            public void loginWithDevice(UserDevice userDevice) {

                new SessionRepository().loginWithFacebook(userDevice, facebookUser, new RepositoryCallback<LoginEntity>() {

                    @Override
                    public void onSuccess(LoginEntity data) {
                        onLoginReceived(data);
                    }

                    // Here the screen gets true before the analytics event is tracked, the reverse
                    // of the email flow's order.
                    public void onLoginReceived(LoginEntity login) {

                        saveLogin(login);

                        callback.onSuccess(true);

                        AnalyticsTracker.track(AuthEvent.of(AuthEvent.FACEBOOK));
                    }

                    @Override
                    public void onError(RepositoryError error) {

                        if (HttpURLConnection.HTTP_UNAUTHORIZED == error.getType()) {
                            callback.onError(error.getErrors());
                        } else {
                            callback.dispatchError(error);
                        }
                    }
                });
            }

            @Override
            public void onError(List<String> errors) {
                // Device-info errors are passed to the screen unchanged, whereas the email flow
                // replaces them with the generic communication list.
                callback.onError(errors);
            }
        });
    }

    /**
     * Disables the current session. The local session is cleared even when the server request fails.
     * @param callback always notified with success once the session is cleared
     */
    public void logout(final Callback<Void> callback) {

        new SessionRepository().logout(new RepositoryCallback<Void>() {

            @Override
            public void onSuccess(Void data) {
                onLogout(data);
            }

            public void onLogout(Void data) {

                clearSession();

                callback.onSuccess(null);
            }

            @Override
            public void onError(RepositoryError error) {
                // The server error is discarded and the local session is still cleared, so the
                // device ends signed out either way.
                clearSession();

                callback.onSuccess(null);
            }
        });
    }

    /**
     * Clears the current session and invalidates any cache
     */
    protected void clearSession() {

        // One try wraps every step, so an exception skips the steps after it and is only logged.
        // For example, a failing clearLogin leaves the HTTP client cache and the Facebook session
        // untouched.
        try {

            LoginStore.clearLogin(context);
            LocalStateChecks.canUseLocalData(context);
            OkHttpFactory.clearClientCache();

            // Facebook logout is only requested when the Facebook SDK reports a current access
            // token.
            if (com.facebook.AccessToken.getCurrentAccessToken() != null) {
                com.facebook.login.LoginManager.getInstance().logOut();
            }
        } catch (Exception ex) {
            AnalyticsTracker.logError(AuthManager.tag, "Logout exception!", ex);
        }
    }

    /**
     * @return <code>true</code> if user is currently logged in <code>false</code> otherwise
     */
    public boolean isLoggedIn(Context context) {
        // Reads the stored login through the passed context rather than the field; a null login
        // means signed out.
        LoginEntity login = LoginStore.getLogin(context);
        return login != null;
    }

    /**
     * Returns null when no login is stored, the same case isLoggedIn reports as false.
     */
    public LoginEntity getCurrentLogin() {
        return LoginStore.getLogin(context);
    }
}
