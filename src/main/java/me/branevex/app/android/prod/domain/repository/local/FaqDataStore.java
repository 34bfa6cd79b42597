/*
 * Saves and loads one FaqDataEntity under a fixed SnappyDB key, opening and closing the database
 * on each call. Both methods log any exception and rethrow it wrapped in LocalRepositoryException,
 * so callers must handle the failure.
 */
package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.entity.FaqDataEntity;

public final class FaqDataStore {

    public static void saveFaqData(FaqDataEntity faqData, Context appContext)
            throws LocalRepositoryException {
        try {
            DB snappyDb = DBFactory.open(appContext);
            // Overwrites any FAQ data saved earlier.
            snappyDb.put("FAQ_DATA_KEY", faqData);
            snappyDb.close();
        } catch (Exception e) {
            AnalyticsTracker.logError(FaqDataStore.class.getSimpleName(),
                                      "Exception saving FAQ data", e);
            throw new LocalRepositoryException(e);
        }
    }

    /**
     * Returns null when nothing has been saved, which is kept distinct from a failure, reported by
     * the exception.
     */
    public static FaqDataEntity loadFaqData(Context appContext) throws LocalRepositoryException {
        FaqDataEntity faqData = null;
        try {
            DB snappyDb = DBFactory.open(appContext);
            if (snappyDb.exists("FAQ_DATA_KEY")) {
                faqData = snappyDb.getObject("FAQ_DATA_KEY", FaqDataEntity.class);
            }
            snappyDb.close();
        } catch (Exception e) {
            AnalyticsTracker.logError(DeviceIdStore.class.getSimpleName(),
                                      "Exception loading faq data", e);
            throw new LocalRepositoryException(e);
        }
        return faqData;
    }

}
