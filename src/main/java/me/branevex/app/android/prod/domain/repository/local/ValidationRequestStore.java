package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

/**
 * Keeps the time and phone of the last validation request under two separate keys that are cleared
 * together.
 */
public final class ValidationRequestStore {

    public static final String tag = ValidationRequestStore.class.getSimpleName();

    private static final String LAST_VALIDATION_REQUEST_TIME_KEY = "LAST_VALIDATION_REQUEST_TIME_KEY";

    private static final String LAST_VALIDATION_REQUEST_PHONE_KEY = "LAST_VALIDATION_REQUEST_PHONE_KEY";

    /**
     * @param context Application Context
     * @return Synchronously returns the time when the request validation has been performed
     */
    public static long getLastValidationRequestTime(final Context context) {

        // A missing key gives -1 while a read error gives 0, so callers can tell "never requested"
        // from a failed read.
        long lastValidationTime = -1;

        try {

            final DB snappyDb = DBFactory.open(context);

            if (snappyDb.exists(LAST_VALIDATION_REQUEST_TIME_KEY)) {
                lastValidationTime = snappyDb.getLong(LAST_VALIDATION_REQUEST_TIME_KEY);
            }
            snappyDb.close();

        } catch (Exception exception) {
            AnalyticsTracker.logError(tag, "Error obtaining last sent time", exception);
            lastValidationTime = 0;
        }

        return lastValidationTime;
    }

    /**
     * @param lastValidationTime -> the time request validation has been performed.
     * @param context            Application Context
     *                           Saves the time when the validation request was performed.
     */
    public static void setLastValidationRequestTime(final long lastValidationTime, final Context context) {
        try {

            final DB snappyDb = DBFactory.open(context);
            snappyDb.putLong(LAST_VALIDATION_REQUEST_TIME_KEY, lastValidationTime);
            snappyDb.close();

        } catch (Exception exception) {
            AnalyticsTracker.logError(tag, "Error saving last sent time", exception);
        }
    }

    /**
     * @param context Application Context
     * @return Synchronously returns the phone used for user validation
     */
    public static String getLastValidationRequestPhone(final Context context) {

        // Both a missing key and a read error return the empty string, never null.
        String lastValidationPhone = "";

        try {

            final DB snappyDb = DBFactory.open(context);

            if (snappyDb.exists(LAST_VALIDATION_REQUEST_PHONE_KEY)) {
                lastValidationPhone = snappyDb.get(LAST_VALIDATION_REQUEST_PHONE_KEY);
            }
            snappyDb.close();

        } catch (Exception exception) {
            AnalyticsTracker.logError(tag, "Error obtaining last sent phone", exception);
            lastValidationPhone = "";
        }

        return lastValidationPhone;
    }

    /**
     * @param lastValidationPhone -> The phone used to validate the current user.
     * @param context             Application Context
     *                            Saves the phone used to validate the current user.
     */
    public static void setLastValidationRequestPhone(final String lastValidationPhone, final Context context) {
        try {

            final DB snappyDb = DBFactory.open(context);
            // Written as a string and read back with get; both sides must stay on the string form.
            snappyDb.put(LAST_VALIDATION_REQUEST_PHONE_KEY, lastValidationPhone);
            snappyDb.close();

        } catch (Exception exception) {
            AnalyticsTracker.logError(tag, "Error saving last sent phone", exception);
        }
    }

    /**
     * @param context Application Context
     * @return true if user data was removed successfully, false if not.
     */
    public static boolean clearValidationData(final Context context) {

        boolean success = false;

        try {

            final DB snappyDb = DBFactory.open(context);

            // Each key is checked separately, so clearing succeeds when either or both are absent.
            if (snappyDb.exists(LAST_VALIDATION_REQUEST_TIME_KEY)) {
                snappyDb.del(LAST_VALIDATION_REQUEST_TIME_KEY);
            }

            if (snappyDb.exists(LAST_VALIDATION_REQUEST_PHONE_KEY)) {
                snappyDb.del(LAST_VALIDATION_REQUEST_PHONE_KEY);
            }

            snappyDb.close();
            success = true;

        } catch (SnappydbException e) {

            AnalyticsTracker.logError(tag, "Error removing user validation data", e);
        }

        return success;
    }



}
