// Stand-in for Google Play services' GooglePlayServicesRepairableException
// (com.google.android.gms.common), which can't be had here. Nothing in the stand-ins throws it.
package com.google.android.gms.common;

public final class GooglePlayServicesRepairableException extends Exception {
    /**
     * Only a message is kept here, unlike Play services, whose exception also carries a connection
     * status code and an Intent for the fix.
     */
    public GooglePlayServicesRepairableException(String message) {
        super(message);
    }
}
