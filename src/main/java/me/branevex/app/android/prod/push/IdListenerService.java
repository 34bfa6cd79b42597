/*
 * Reacts to Firebase instance-ID token refreshes by registering the device again through
 * DeviceRegistrar and logging whether that succeeded. Analytics and SessionManager are set up in
 * onCreate, which runs before onTokenRefresh.
 */
package me.branevex.app.android.prod.push;

import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.Callback;
import me.branevex.app.android.prod.domain.DeviceRegistrar;
import me.branevex.app.android.prod.rest.SessionManager;

public final class IdListenerService extends FirebaseInstanceIdService {

    private final String tag = IdListenerService.class.getSimpleName();

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsTracker.init(getApplication());
        SessionManager.init(IdListenerService.this);
    }

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // A new registrar is made for each refresh; the outcome arrives only through the callback,
        // which logs success or the error list.
        final DeviceRegistrar deviceRegistrar = new DeviceRegistrar();
        deviceRegistrar.registerDevice(this, new Callback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                AnalyticsTracker.log(tag, "Push token successfully updated updated!");
            }

            @Override
            public void onError(List errors) {
                AnalyticsTracker.log(tag, "Error updating token! " + errors.toString());
            }
        });
    }
}
