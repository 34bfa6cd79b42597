/*
 * Remembers which one-off features the user has already seen, as boolean entries in a private
 * SharedPreferences file. Each feature has a public mark and check pair, and both pairs go through
 * the same two private helpers with their own key.
 */
package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;
import android.content.SharedPreferences;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

public class FeatureDiscoveryStore {

    private static final String tag = FeatureDiscoveryStore.class.getSimpleName();

    public static boolean isMemberGetMemberDiscovered(Context context) {
        return isFeatureDiscovered(context, "MEMBER_GET_MEMBER_KEY");
    }

    public static void markMemberGetMemberDiscovered(Context context) {
        markFeatureDiscovered(context, "MEMBER_GET_MEMBER_KEY");
    }

    public static void markContestDiscovered(Context context) {
        markFeatureDiscovered(context, "CONTEST_KEY");
    }

    public static boolean isContestDiscovered(Context context) {
        return isFeatureDiscovered(context, "CONTEST_KEY");
    }

    private static void markFeatureDiscovered(Context context, String featureKey) {
        try {
            SharedPreferences preferences = context.getSharedPreferences("FEATURES_DISCOVERY", Context.MODE_PRIVATE);
            // apply() writes asynchronously, so the change is visible through these preferences at
            // once but may reach disk later; an error is only logged.
            preferences.edit().putBoolean(featureKey, true).apply();
        } catch (Exception e) {
            AnalyticsTracker.logError(tag, "Error saving feature discovery.", e);
        }
    }

    /**
     * Only the key's presence counts, not its stored value; any error is logged and reads as not
     * discovered.
     */
    private static boolean isFeatureDiscovered(Context context, String featureKey) {
        try {
            return context.getSharedPreferences("FEATURES_DISCOVERY", Context.MODE_PRIVATE).contains(featureKey);
        } catch (Exception e) {
            AnalyticsTracker.logError(tag, "Error obtaining feature discovery", e);
        }
        return false;
    }

}
