// Stand-in for SnappyDB's com.snappydb.SnappydbException (SnappyDB's native core can't load here).
package com.snappydb;

public class SnappydbException extends Exception {

    public SnappydbException(String message) {
        super(message);
    }

    public SnappydbException(String message, Throwable cause) {
        super(message, cause);
    }
}
