/*
 * Sets up the process once, when Android creates the Application before any activity, service or
 * receiver runs. It starts analytics first, then gives the application context to the two local
 * stores and the session manager, so their static methods work from then on.
 */
package me.branevex.app.android.prod;

import android.app.Application;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.repository.local.BrandCardStore;
import me.branevex.app.android.prod.domain.repository.local.UserLocationStore;
import me.branevex.app.android.prod.rest.SessionManager;

/**
 * Start-up of the app's process: the stores get their context and a stored login its session.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AnalyticsTracker.init(this);
        BrandCardStore.setContext(this);
        UserLocationStore.setContext(this);
        SessionManager.init(this);
    }
}
