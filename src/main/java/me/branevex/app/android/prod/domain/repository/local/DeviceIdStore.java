/*
 * Provides a device identifier that is created once as a random UUID string and then kept in
 * SnappyDB under a fixed key, so later calls return the same value.
 */
package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.UUID;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

public final class DeviceIdStore {

    /**
     * Returns null if the database cannot be opened, read or written; the first successful call
     * generates and stores the id.
     */
    public String getDeviceId(Context appContext) {
        String deviceId = null;

        try {
            DB snappyDb = DBFactory.open(appContext);
            if (snappyDb.exists("DEVICE_ID")) {
                deviceId = snappyDb.get("DEVICE_ID");
            } else {
                deviceId = generateDeviceId();
                snappyDb.put("DEVICE_ID", deviceId);
            }
            snappyDb.close();
        } catch (SnappydbException e) {
            String tag = DeviceIdStore.class.getSimpleName();
            AnalyticsTracker.logError(tag, "Error obtaining device ID from DB", e);
        }
        return deviceId;
    }

    private String generateDeviceId() {
        return UUID.randomUUID().toString();
    }

}
