// Stand-in for SnappyDB's com.snappydb.DBFactory (SnappyDB's native core can't load here).
package com.snappydb;

import android.content.Context;

import java.io.File;

public final class DBFactory {

    private DBFactory() {
    }

    /** Opens the app's default database, kept under the files dir in the folder "snappydb". */
    public static DB open(Context context) throws SnappydbException {
        if (context == null) {
            throw new SnappydbException("No context to open the database with");
        }
        File dir = new File(context.getFilesDir(), "snappydb");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new SnappydbException("Can't create " + dir);
        }
        return new DB(dir);
    }
}
