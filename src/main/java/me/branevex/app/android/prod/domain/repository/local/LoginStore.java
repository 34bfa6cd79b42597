/*
 * Keeps the user's login id and token in a private SharedPreferences file and caches the last
 * loaded LoginEntity in a static field. Saving and clearing both drop the cache and invalidate
 * SessionManager, so the next getLogin rereads the stored values.
 */
package me.branevex.app.android.prod.domain.repository.local;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.rest.SessionManager;

public final class LoginStore {

    public static final String TAG = LoginStore.class.getSimpleName();

    /**
     * Null until getLogin finds both keys stored; reset by saveLogin and clearLogin.
     */
    private static LoginEntity cachedLogin;

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    public static void saveLogin(LoginEntity login, Context context) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("LOGIN_PREFERENCES", Context.MODE_PRIVATE);
            // commit() writes synchronously, so the new values are stored before the cache is
            // dropped and the session is set up again below.
            preferences.edit()
                    .putString("TOKEN_KEY", login.getToken())
                    .putString("ID_KEY", login.getId())
                    .commit();
            cachedLogin = null;
            SessionManager.invalidate();
            SessionManager.init(context);
        } catch (Exception e) {
            AnalyticsTracker.logError(TAG, "Error saving user token.", e);
        }
    }

    public static LoginEntity getLogin(Context context) {
        if (cachedLogin != null) {
            return cachedLogin;
        }
        try {
            SharedPreferences preferences = context.getSharedPreferences("LOGIN_PREFERENCES", Context.MODE_PRIVATE);
            // Both keys must exist; a login with only one of them reads as absent and returns
            // null.
            if (preferences.contains("TOKEN_KEY") && preferences.contains("ID_KEY")) {
                cachedLogin = new LoginEntity(preferences.getString("ID_KEY", null),
                                              preferences.getString("TOKEN_KEY", null));
                return cachedLogin;
            }
        } catch (Exception e) {
            AnalyticsTracker.logError(TAG, "Error obtaining user token.", e);
        }
        return null;
    }

    @SuppressLint({"CommitPrefEdits", "ApplySharedPref"})
    public static void clearLogin(Context context) {
        // The cache and session are reset before the preferences are touched, so they are cleared
        // even if the preference edit fails.
        cachedLogin = null;
        SessionManager.invalidate();
        try {
            SharedPreferences preferences = context.getSharedPreferences("LOGIN_PREFERENCES", Context.MODE_PRIVATE);
            preferences.edit().clear().commit();
            AnalyticsTracker.reset();
        } catch (Exception e) {
            AnalyticsTracker.logError(TAG, "Error deleting user token.", e);
        }
    }

}
