/*
 * Sends analytics to Logcat. Events, screens and network timings go out at info level, and the log
 * helpers write warnings or errors under the caller's tag. It keeps no state, so init and reset
 * only write a log line, and the other methods can be called before init or after reset.
 */
package me.branevex.app.android.prod.analytics;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import me.branevex.app.android.prod.analytics.event.AnalyticsEvent;
import okhttp3.Request;

/**
 * Records screens, events, network timings and errors through the system log.
 */
public final class AnalyticsTracker {
    private static final String TAG = "AnalyticsTracker";

    private AnalyticsTracker() {
    }

    /**
     * Only logs the package name. Nothing here depends on being called first.
     */
    public static void init(Application application) {
        Log.i(TAG, "init " + application.getPackageName());
    }

    /**
     * Forgets the user the events were recorded for, e.g. on logout.
     */
    public static void reset() {
        Log.i(TAG, "reset");
    }

    public static void track(AnalyticsEvent event) {
        // The event's toString is its name, so this logs e.g. "event auth_email".
        Log.i(TAG, "event " + event);
    }

    /**
     * The class name of the context shows which activity or fragment host asked for the screen.
     */
    public static void trackScreen(String screenName, Context context) {
        Log.i(TAG, "screen " + screenName + " (" + context.getClass().getSimpleName() + ")");
    }

    /**
     * The duration is end minus start. For example, start 1000 and end 1250 log "GET /path 250
     * ms". encodedPath leaves out the query string.
     */
    public static void trackNetworkCall(Request request, long startMillis, long endMillis) {
        Log.i(TAG, request.method() + " " + request.url().encodedPath() + " " + (endMillis - startMillis) + " ms");
    }

    /**
     * The warning-level helpers; logError below writes at error level.
     */
    public static void log(String tag, String message) {
        Log.w(tag, message);
    }

    public static void log(String tag, String message, Throwable throwable) {
        Log.w(tag, message, throwable);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
