/*
 * Gives every screen an optional login check in onCreate and a test for whether it can still show
 * results.
 */
package me.branevex.app.android.prod.ui.features;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import me.branevex.app.android.prod.domain.AuthManager;
import me.branevex.app.android.prod.ui.features.login.LoginEmailActivity;

/**
 * Base of the app's activities. A screen that requires a login sends the user to the login screen
 * when none is stored.
 */
public abstract class BaseAppActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check runs after super.onCreate and builds an AuthManager on each creation, so a
        // stored login is looked up again every time the screen is created.
        if (requiresLogin() && !new AuthManager(this).isLoggedIn(this)) {
            LoginEmailActivity.launch(this);
            finish();
        }
    }

    /**
     * Whether results may still be shown on this screen.
     */
    public boolean isActive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Off by default; a screen that needs a login overrides this to return true.
     */
    protected boolean requiresLogin() {
        return false;
    }
}
