/*
 * Persists one AppReviewStatus object under a fixed key in a local SnappyDB store, with static
 * methods to read, write and delete it. Each call opens the database from the context it is given
 * and closes it again, so no handle is shared between calls, and failures are logged through
 * AnalyticsTracker rather than thrown.
 */
package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.entity.AppReviewStatus;

public class AppReviewStatusStore {

    /**
     * Returns null both when no status has been saved and when opening or reading fails, so
     * callers cannot tell the two cases apart.
     */
    public static AppReviewStatus loadReviewStatus(Context appContext) {
        AppReviewStatus reviewStatus;
        try {
            // As in the save and clear methods, the database is closed after use.
            DB db = DBFactory.open(appContext);
            // Checking exists first turns a missing key into a null result instead of a read of an
            // absent key.
            reviewStatus = db.exists("REVIEW_STATUS_KEY") ?
                    db.getObject("REVIEW_STATUS_KEY", AppReviewStatus.class) :
                    null;
            db.close();
        } catch (Exception e) {
            String tag = AppReviewStatusStore.class.getSimpleName();
            AnalyticsTracker.logError(tag, "Error obtaining current review status", e);
            reviewStatus = null;
        }
        return reviewStatus;
    }

    public static void saveReviewStatus(AppReviewStatus status, Context appContext) {
        try {
            DB db = DBFactory.open(appContext);
            db.put("REVIEW_STATUS_KEY", status);
            db.close();
        } catch (Exception e) {
            String tag = AppReviewStatusStore.class.getSimpleName();
            AnalyticsTracker.logError(tag, "Error obtaining current review status", e);
        }
    }

    /**
     * Reports true once the delete and close complete; any exception is logged and yields false.
     */
    public static boolean clearReviewStatus(Context appContext) {
        boolean isSuccess;
        try {
            DB snappyDb = DBFactory.open(appContext);
            snappyDb.del("REVIEW_STATUS_KEY");
            snappyDb.close();
            isSuccess = true;
        } catch (Exception e) {
            String tag = AppReviewStatusStore.class.getSimpleName();
            AnalyticsTracker.logError(tag, "Error deleting local data", e);
            isSuccess = false;
        }
        return isSuccess;
    }

}
