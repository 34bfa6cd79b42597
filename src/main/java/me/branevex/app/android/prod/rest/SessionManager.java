/*
 * Prepares the process-wide session state the REST layer needs. It builds the User-Agent string
 * from app, device and locale details. When a stored login exists, it then sets up OkHttpFactory's
 * authenticated client with that login's token. init keeps retrying until a login is found, and
 * invalidate lets the next init run the whole sequence again.
 */
package me.branevex.app.android.prod.rest;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.UserAgentBuilder;
import me.branevex.app.android.prod.domain.entity.LoginEntity;
import me.branevex.app.android.prod.domain.repository.local.DeviceIdStore;
import me.branevex.app.android.prod.domain.repository.local.LoginStore;

public class SessionManager {

    private static String userAgent;

    /**
     * Set only after a login is found, so each call made while logged out rebuilds the user agent
     * and checks the store again.
     */
    private static boolean initComplete = false;

    public synchronized static void init(Context context) {
        if (!initComplete) {
            initUserAgent(context);
            final LoginEntity login = LoginStore.getLogin(context);

            if (login != null) {
                initOkHttp(login);
                initComplete = true;
            }
        }
    }

    private static void initOkHttp(LoginEntity login) {
        OkHttpFactory.init(login.getToken());
    }

    /**
     * Each item pairs a label from string resources with a value, and the builder joins them into
     * one string.
     */
    private static void initUserAgent(Context context) {
        final UserAgentBuilder userAgentBuilder = new UserAgentBuilder();
        userAgentBuilder.addItem(context.getString(R.string.user_agent_branevex_version), "3.00.06");
        userAgentBuilder.addItem(Build.MANUFACTURER, Build.MODEL);

        userAgentBuilder.addItem(context.getString(R.string.user_agent_android_version), Integer.toString(Build.VERSION.SDK_INT));
        userAgentBuilder.addItem(context.getString(R.string.user_agent_device_id), new DeviceIdStore().getDeviceId(context));

        userAgentBuilder.addItem(context.getString(R.string.user_agent_time_zone), TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.ENGLISH));
        // Language and country are joined with a hyphen, e.g. en and US give en-US; an empty
        // country leaves a trailing hyphen.
        userAgentBuilder.addItem(context.getString(R.string.user_agent_lang), Locale.getDefault().getLanguage() + "-" + Locale.getDefault().getCountry());
        userAgentBuilder.addItem(context.getString(R.string.user_agent_api_version), context.getString(R.string.user_agent_api_version_value));

        userAgent = userAgentBuilder.build();
    }

    /**
     * Leaves OkHttpFactory's clients as they are; it only lets the next init rebuild the user
     * agent and read the login again.
     */
    public static void invalidate() {
        initComplete = false;
    }

    static String getUserAgent() {
        return userAgent;
    }

}
