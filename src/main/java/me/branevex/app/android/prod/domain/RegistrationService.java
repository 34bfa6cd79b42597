/*
 * Registers a user in two steps: it collects device information, then sends it with the
 * registration data to the repository. When the repository returns a login, the login is saved
 * locally and a sign-up analytics event is tracked before the caller is told it succeeded. Errors
 * from either step go to the caller as message lists. The Context passed to the constructor is
 * used for device lookup and for saving the login.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.analytics.event.AuthEvent;
import me.branevex.app.android.prod.domain.dto.RegistrationDto;
import me.branevex.app.android.prod.domain.dto.UserDevice;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.local.LoginStore;
import me.branevex.app.android.prod.domain.repository.remote.UserRegistrationRepository;
import me.branevex.app.android.prod.util.StringUtil;

public final class RegistrationService {
    
    private final Context context;

    public RegistrationService(Context context) {
        this.context = context;
    }

    public void register(final RegistrationDto registration, final ResultCallback<Void> callback) {
        new DeviceRegistrar().fetchDeviceInfo(context, new ResultCallback<UserDevice>() {
            @Override
            public void onSuccess(UserDevice data) {
                // The registration request waits for the device info, because the device data is
                // sent along with the registration.
                new UserRegistrationRepository().register(registration, data, new RepositoryCallback<LoginEntity>() {
                    @Override
                    public void onSuccess(LoginEntity data) {
                        // The login is stored before the callback fires, so a screen that reacts
                        // to success can already read it. The event is FACEBOOK when a Facebook
                        // OAuth token is present and EMAIL when the token is null or empty.
                        LoginStore.saveLogin(data, context);
                        AnalyticsTracker.track(StringUtil.isNullOrEmpty(registration.facebookOAuthToken())
                                ? AuthEvent.of(AuthEvent.EMAIL)
                                : AuthEvent.of(AuthEvent.FACEBOOK));
                        callback.onSuccess(null);
                    }

                    @Override
                    public void onError(RepositoryError error) {
                        // Repository error lists are passed on as they are, with no fallback
                        // message.
                        callback.onError(error.getErrors());
                    }
                });
            }

            @Override
            public void onError(List<String> errors) {
                callback.onError(errors);
            }
        });
    }
}
