package me.branevex.app.android.prod.util;

import android.os.Environment;

public final class StorageUtil {

    /**
     * Checks if the device's external storage is mounted and is readable/writable.
     *
     * @return true if the external content is ready for IO (read and write)
     */
    public static boolean isExternalStorageMounted() {
        // Only MEDIA_MOUNTED counts. The read-only mounted state returns false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
