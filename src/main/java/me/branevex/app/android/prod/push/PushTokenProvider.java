/*
 * Returns the current Firebase instance-ID token, or null when no instance or token is available.
 */
package me.branevex.app.android.prod.push;

import com.google.firebase.iid.FirebaseInstanceId;

public final class PushTokenProvider {

    public static String getToken(){

        final FirebaseInstanceId instance = FirebaseInstanceId.getInstance();
        return instance == null ? null : instance.getToken();
    }
}
