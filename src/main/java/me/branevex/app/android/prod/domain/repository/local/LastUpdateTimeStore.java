package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

/**
 * Unlike UserLocationStore, each method takes the context as a parameter, so there is no setup
 * step.
 */
public final class LastUpdateTimeStore {

    public static final String tag = LastUpdateTimeStore.class.getSimpleName();

    private static final String LAST_UPDATE_TIME_KEY = "LAST_UPDATE_TIME_KEY";

    /**
     * @param context Application Context
     * @return Synchronously returns the stored last update time, or 0 if none is stored
     */
    public static long getLastUpdateTime(final Context context) {

        // 0 doubles as both "never stored" and "read failed"; callers cannot tell these apart.
        long lastUpdateTime = 0;

        try {

            final DB snappyDb = DBFactory.open(context);

            if (snappyDb.exists(LAST_UPDATE_TIME_KEY)) {
                lastUpdateTime = snappyDb.getLong(LAST_UPDATE_TIME_KEY);
            }
            snappyDb.close();

        } catch (Exception exception) {
            AnalyticsTracker.logError(tag, "Error obtaining last sent time", exception);
            lastUpdateTime = 0;
        }

        return lastUpdateTime;
    }

    /**
     * @param millis  -> the updated time
     * @param context Application Context
     *                Saves the last update time.
     */
    public static void setLastUpdateTime(final long millis, final Context context) {

        try {

            final DB snappyDb = DBFactory.open(context);
            // Failures are only logged; the caller is never told the time was not saved.
            snappyDb.putLong(LAST_UPDATE_TIME_KEY, millis);
            snappyDb.close();

        } catch (Exception e) {
            AnalyticsTracker.logError(tag, "Error saving last sent time", e);
        }
    }

    /**
     * @param context Application Context
     * @return true if user time was removed successfully, false if not.
     */
    public static boolean clearLastUpdateTime(final Context context) {

        boolean success = false;

        try {

            final DB snappyDb = DBFactory.open(context);

            if (snappyDb.exists(LAST_UPDATE_TIME_KEY)) {
                snappyDb.del(LAST_UPDATE_TIME_KEY);
            }

            snappyDb.close();
            success = true;

        } catch (SnappydbException e) {

            AnalyticsTracker.logError(tag, "Error removing user timing", e);
        }

        return success;
    }
}
