/*
 * Hands the push broadcast on from the receiver to the service while keeping the device awake. The
 * wake lock taken here is released only when the service finishes the same intent.
 */
package me.branevex.app.android.prod.push.notification;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives the ordered push broadcast that FcmReceiveService sends (after any receiver of higher
 * priority) and hands it on to NotificationService, holding a wake lock until the service calls
 * completeWakefulIntent.
 */
public final class NotificationBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Copies the incoming intent, keeping its action and extras, and points the copy at
        // NotificationService, so the service gets the whole payload.
        Intent service = new Intent(intent).setComponent(new ComponentName(context, NotificationService.class));
        startWakefulService(context, service);
    }
}
