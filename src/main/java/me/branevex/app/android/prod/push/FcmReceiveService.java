/*
 * Turns each incoming Firebase data message into a NotificationPayloadBody and hands it to the app
 * as a broadcast. Fields are read from the message's data map, and the optional extras field is
 * parsed from JSON with Gson. The result is sent as a Serializable intent extra with the
 * NOTIFICATION_ACTION action, limited to this app's own package.
 */
package me.branevex.app.android.prod.push;

import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.Map;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.push.model.NotificationExtras;
import me.branevex.app.android.prod.push.model.NotificationPayloadBody;

public final class FcmReceiveService extends FirebaseMessagingService {

    public static final String tag = FcmReceiveService.class.getSimpleName();

    private static final String NOTIFICATION_EXTRA = "NOTIFICATION_EXTRA";

    private static final String NOTIFICATION_ACTION = "me.branevex.app.android.notification.BROADCAST_NOTIFICATION";

    @Override
    public void onCreate() {
        super.onCreate();
        // Done in onCreate, which runs before onMessageReceived, so the logging calls below have a
        // tracker ready.
        AnalyticsTracker.init(getApplication());
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        final Map<String, String> data = remoteMessage.getData();

        try {
            // Absent keys come back as null; a null type later maps to PushCategory.DEFAULT in
            // getPushCategory.
            final String category = data.get("type");
            final String title = data.get("title");
            final String message = data.get("message");

            // Convert Extras String to object
            NotificationExtras notificationExtras = null;
            if (data.containsKey("extras")) {
                final String extras = data.get("extras");
                final Gson converter = new Gson();
                // Malformed JSON throws JsonSyntaxException, which is caught below, so no
                // broadcast is sent for that message.
                notificationExtras = converter.fromJson(extras, NotificationExtras.class);
            }

            final NotificationPayloadBody payloadBody = new NotificationPayloadBody(title, message, category, notificationExtras);
            AnalyticsTracker.log(tag, "Notification received= " + payloadBody.toString());

            /* Send INTENT to be caught by a broadcast receiver */
            final Intent notificationResult = new Intent();
            notificationResult.putExtra(NOTIFICATION_EXTRA, payloadBody);
            notificationResult.setAction(NOTIFICATION_ACTION);
            notificationResult.setPackage(getPackageName());
            // Ordered delivery runs receivers one after another by priority and lets them stop it;
            // the null permission adds no restriction beyond the package set above.
            sendOrderedBroadcast(notificationResult, null);

        } catch (JsonSyntaxException exception) {
            exception.printStackTrace();

            AnalyticsTracker.logError(tag, "Exception in JSON Syntax", exception);
        }
    }
}
