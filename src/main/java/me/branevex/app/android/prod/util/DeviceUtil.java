/*
 * Answers device capability questions: Android version thresholds, whether the device counts as
 * low-memory, the default display's width in pixels, and whether the GPS location provider is on.
 */
package me.branevex.app.android.prod.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Point;
import android.location.LocationManager;
import android.os.Build;
import android.support.v4.app.ActivityManagerCompat;

public final class DeviceUtil {

    public static boolean isBelowLollipop() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isBelowKitKat() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLowMemoryDevice(Context context) {
        // Devices below KitKat always count as low-memory; from KitKat on, the answer comes from
        // the system's low-RAM flag.
        boolean lowMemory = isBelowKitKat();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (ActivityManagerCompat.isLowRamDevice(activityManager)) {
                lowMemory = true;
            }
        }

        return lowMemory;
    }

    public static int getScreenWidth(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size.x;
    }

    public static boolean isGpsEnabled(Context context) {
        LocationManager service = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so network-based location being on does not make this
        // true.
        return service.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }
}
