// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (Firebase can't be had here):
// there is no push service, so the device has no push token.
package com.google.firebase.iid;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        return null;
    }
}
