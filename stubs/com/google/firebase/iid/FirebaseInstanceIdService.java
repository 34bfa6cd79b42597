// Stand-in for Firebase's FirebaseInstanceIdService (com.google.firebase.iid), which can't be had
// here. No token service calls it here; whoever starts the service may call onTokenRefresh.
package com.google.firebase.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseInstanceIdService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
