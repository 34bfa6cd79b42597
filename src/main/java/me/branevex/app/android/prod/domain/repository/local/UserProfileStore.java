package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.entity.UserProfileEntity;

/**
 * The profile is stored wrapped in a one-element array, so the read and write formats must change
 * together.
 */
public class UserProfileStore {

    public static final String tag = UserProfileStore.class.getSimpleName();

    private static final String USER_PROFILE_KEY = "USER_PROFILE_DATA_KEY";

    /**
     * @param context -> Application Context
     * @return Synchronously returns the user entity from local database, or null if not found
     */
    public static UserProfileEntity getUserProfile(final Context context) {

        UserProfileEntity userProfile = null;
        try {

            final DB snappyDB = DBFactory.open(context);

            if (snappyDB.exists(USER_PROFILE_KEY)) {

                // Reads back the array written by saveUserProfile; only the first element is used.
                final UserProfileEntity[] user = snappyDB.getArray(USER_PROFILE_KEY, UserProfileEntity.class);
                userProfile = user[0];
            }

            snappyDB.close();

        } catch (Exception exception) {
            AnalyticsTracker.logError(tag, "Error obtaining user profile from local database", exception);
            userProfile = null;
        }

        return userProfile;
    }

    /**
     * @param profileEntity -> User entity to be stored in local database.
     * @param context       -> Application Context
     */
    public static void saveUserProfile(final UserProfileEntity profileEntity,final Context context) {
        try {

            // Wraps the single profile so it is stored with put and read back with getArray.
            final UserProfileEntity[] user = new UserProfileEntity[1];
            user[0] = profileEntity;

            final DB snappyDB = DBFactory.open(context);
            snappyDB.put(USER_PROFILE_KEY, user);
            snappyDB.close();

        } catch (Exception exception) {
            AnalyticsTracker.logError(tag, "Error saving user profile", exception);
        }
    }

    /**
     * @param context -> Application Context
     * @return true if user profile was removed successfully, false if not.
     */
    public static boolean clearUserProfile(final Context context) {

        boolean success = false;

        try {
            final DB snappyDb = DBFactory.open(context);
            if (snappyDb.exists(USER_PROFILE_KEY)) {
                snappyDb.del(USER_PROFILE_KEY);
            }
            snappyDb.close();
            success = true;

        } catch (Exception e) {

            AnalyticsTracker.logError(tag, "Error removing user profile local data", e);
        }

        return success;
    }
}
