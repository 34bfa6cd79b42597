/*
 * Stores the names of enabled features as a string array under one SnappyDB key and answers
 * whether a given name is among them. Saving replaces the whole array, each check reloads it from
 * the database, and errors are logged and rethrown as LocalRepositoryException.
 */
package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;

import java.io.Serializable;
import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

public class FeatureFlagsStore {

    public static void saveFeatureFlags(List<String> flags, Context appContext)
            throws LocalRepositoryException {
        try {
            DB snappyDb = DBFactory.open(appContext);
            snappyDb.put("FEATURE_FLAGS_KEY", (Serializable[]) flags.toArray(new String[flags.size()]));
            snappyDb.close();
        } catch (Exception e) {
            AnalyticsTracker.logError(DeviceIdStore.class.getSimpleName(),
                                      "Exception saving feature flags", e);
            throw new LocalRepositoryException(e);
        }
    }

    /**
     * Matches by exact, case-sensitive equality, and with no saved flags the array is empty, so
     * every feature reads as disabled. Example: with flags [a, b], asking for b returns true and
     * asking for B returns false.
     */
    public static boolean isFeatureEnabled(String featureName, Context appContext)
            throws LocalRepositoryException {
        String[] flags = loadFeatureFlags(appContext);
        for (String flag : flags) {
            if (flag.equals(featureName)) {
                return true;
            }
        }
        return false;
    }

    protected static String[] loadFeatureFlags(Context appContext) throws LocalRepositoryException {
        // Starts empty so an absent key yields no flags instead of null.
        String[] flags = new String[0];
        try {
            DB snappyDb = DBFactory.open(appContext);
            if (snappyDb.exists("FEATURE_FLAGS_KEY")) {
                flags = snappyDb.getObjectArray("FEATURE_FLAGS_KEY", String.class);
            }
            snappyDb.close();
        } catch (Exception e) {
            AnalyticsTracker.logError(DeviceIdStore.class.getSimpleName(),
                                      "Exception loading flags", e);
            throw new LocalRepositoryException(e);
        }
        return flags;
    }

}
