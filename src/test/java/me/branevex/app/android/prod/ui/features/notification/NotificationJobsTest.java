/*
 * Robolectric tests for the notifications tab of MainActivity, the push path from
 * FcmReceiveService to a posted system notification, and push-token registration, all run against
 * the server held by StandInServerRule. Each test logs in through the rule, builds the activity or
 * service, and then polls with waitUntil until the screen or the server's data reaches the
 * expected state, because loading and server calls finish later than the call that starts them.
 * The helpers read the list as a bracketed string of row titles, swipe a row with synthesized
 * touch events, and run one push through both services. Other helpers resolve an intent to the
 * activity the package manager would start, and read users and notifications back from
 * server.server.data(). The h800dp qualifier makes the screen tall enough that all five list rows
 * are laid out as children at once.
 */
package me.branevex.app.android.prod.ui.features.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.push.FcmReceiveService;
import me.branevex.app.android.prod.push.IdListenerService;
import me.branevex.app.android.prod.push.notification.NotificationService;
import me.branevex.app.android.prod.ui.features.WebViewActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.features.redeemable.RedeemableDetailActivity;
import me.branevex.app.android.prod.testing.StandInServerRule;

/**
 * The notifications tab, push messages, device registration.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h800dp")
public class NotificationJobsTest {

    @Rule public StandInServerRule server = new StandInServerRule();

    /**
     * Gives the system services, the package manager and the queue of started services that
     * shadowOf(app) records.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tabListsSectionsOpensOneAndMarksAllRead() throws Exception {
        final MainActivity activity = openNotificationsTab();
        final RecyclerView list = activity.findViewById(R.id.notification_recycler_view);
        final TextView badge = activity.findViewById(R.id.main_bottom_menu_notifications);
        // Two unread notifications give "(2)"; they are the two titles under the "Não lidas"
        // heading on the next line.
        StandInServerRule.waitUntil(() -> badge.getText().toString().endsWith("(2)"));
        // The unread heading and its rows come first, then the "Lidas" heading and the read rows.
        StandInServerRule.waitUntil(() -> rows(list).equals("[Não lidas, Receipt rejected, Seals approved, Lidas, New offer]"));

        // Child 0 is the heading, so child 1 is "Receipt rejected"; opening it moves the row to
        // the end of the read section.
        list.getChildAt(1).performClick();
        StandInServerRule.waitUntil(() -> rows(list).equals("[Não lidas, Seals approved, Lidas, New offer, Receipt rejected]"));
        // The badge is only checked after the tab is tapped again, and the test then waits for the
        // count to drop to (1).
        activity.findViewById(R.id.main_bottom_menu_notifications).performClick();
        StandInServerRule.waitUntil(() -> badge.getText().toString().endsWith("(1)"));

        // a linked notification opens its offer
        list.getChildAt(3).performClick();
        // After the move, child 3 is "New offer"; getNextStartedActivity removes the recorded
        // intent from the shadow's queue.
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://www.rewards.example/offers/12", offer.getData().toString());
        // The intent carries only an http URL, so the package manager has to resolve it to
        // RedeemableDetailActivity.
        assertEquals(RedeemableDetailActivity.class.getName(), target(offer));

        // The button lives inside a row, so it is looked up through the list rather than the
        // activity.
        list.findViewById(R.id.notification_mark_all_read).performClick();
        // With nothing unread, the "Não lidas" heading disappears and every notification sits
        // under "Lidas".
        StandInServerRule.waitUntil(() -> rows(list).equals("[Lidas, New offer, Receipt rejected, Seals approved]"));
        activity.findViewById(R.id.main_bottom_menu_notifications).performClick();
        // With no unread items, the badge shows only the plain label and no count.
        StandInServerRule.waitUntil(() -> badge.getText().toString().equals(activity.getString(R.string.notifications)));
    }

    @Test
    public void swipingAnUnreadRowMarksItRead() throws Exception {
        MainActivity activity = openNotificationsTab();
        final RecyclerView list = activity.findViewById(R.id.notification_recycler_view);
        // Five children are the two headings plus three notifications.
        StandInServerRule.waitUntil(() -> list.getChildCount() == 5);

        // Child 2 is "Seals approved", which the server stores with id 901; 902 must stay unread.
        swipe(list, list.getChildAt(2));
        StandInServerRule.waitUntil(() -> readAt(901) != null);
        assertNull(readAt(902));
        TextView message = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.notification_marked_as_read), message.getText().toString());
        // The swiped row moves to the end of the read section.
        StandInServerRule.waitUntil(() -> rows(list).equals("[Não lidas, Receipt rejected, Lidas, New offer, Seals approved]"));

        // a read row stays where it is
        swipe(list, list.getChildAt(4));
        // Idling for a second lets any reaction to the swipe run; a read row is not moved or
        // removed, so five children remain.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(5, list.getChildCount());
    }

    @Test
    public void aRecreatedTabStillShowsItsMessages() throws Exception {
        MainActivity first = openNotificationsTab();
        // A second MainActivity is built from the first one's deep-link intent and recreated, so
        // the list is rebuilt from restored state.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, first.getIntent()).setup().recreate().get();
        final RecyclerView list = activity.findViewById(R.id.notification_recycler_view);
        StandInServerRule.waitUntil(() -> list.getChildCount() == 5);

        swipe(list, list.getChildAt(2));
        // The snackbar view exists only after the swipe is handled, so the test waits for it
        // before reading its text.
        StandInServerRule.waitUntil(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView message = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.notification_marked_as_read), message.getText().toString());
    }

    @Test
    public void pushesEndAsNotificationsOpeningTheirScreens() throws Exception {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // Each push uses its own notification id; push cancels that id first, so reusing 200 below
        // cannot return this notification.
        Notification brand = push("BRAND", "Cafe Aurora", "{\"brand_id\":\"1\"}", 200, manager);
        assertEquals("Cafe Aurora", shadowOf(brand).getContentTitle().toString());
        Intent brandIntent = shadowOf(brand.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), brandIntent.getComponent().getClassName());
        // The data URI holds the push type followed by the key/value pair from the extras JSON.
        assertEquals("//BRAND/brand_id/1", brandIntent.getData().toString());

        // a receipt push's tap opens the main screen on the tab it names
        server.logIn();
        Notification receipt = push("RECEIPT", "Receipt approved", "{\"brand_id\":\"1\",\"tab\":\"notifications\"}", 200, manager);
        Intent tap = shadowOf(receipt.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), target(tap));
        // The resolved class name is set explicitly on the intent so it can build MainActivity
        // directly.
        tap.setClassName(app, target(tap));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, tap).setup().get();
        // The "tab":"notifications" extra selects page 3 of the main pager.
        assertEquals(3, ((ViewPager) main.findViewById(R.id.main_content_viewpager)).getCurrentItem());

        // The URL points at the server's own address so the WebView's last loaded URL can be
        // compared exactly.
        String url = server.server.url() + "media/offers/12";
        // without a title the message is the title
        Notification web = push("WEB", null, "{\"url\":\"" + url + "\"}", 100, manager);
        assertEquals("New seals", shadowOf(web).getContentTitle().toString());
        // With no title, the message "New seals" becomes the title and no content text is set.
        assertNull(shadowOf(web).getContentText());
        Intent webIntent = shadowOf(web.contentIntent).getSavedIntent();
        assertEquals(WebViewActivity.class.getName(), webIntent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, webIntent).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void newTokenIsRegisteredOnlyForALoggedInUser() throws Exception {
        IdListenerService service = Robolectric.buildService(IdListenerService.class).create().get();
        service.onTokenRefresh();
        // Without a login the registration fails, and the test waits until IdListenerService logs
        // that failure.
        StandInServerRule.waitUntil(() -> logged("Error updating token!"));
        assertFalse(user().has("device"));

        server.logIn();
        // A fresh service is built after logging in, so the second refresh runs with the user's
        // session.
        service = Robolectric.buildService(IdListenerService.class).create().get();
        service.onTokenRefresh();
        StandInServerRule.waitUntil(() -> user().has("device"));
        JsonObject device = user().getAsJsonObject("device");
        // The token stored on the user's device record must equal the one FirebaseInstanceId
        // reports.
        assertEquals(FirebaseInstanceId.getInstance().getToken(), device.get("device_push_token").getAsString());
        assertNotNull(device.get("device_id").getAsString());
    }

    private MainActivity openNotificationsTab() {
        // Logging in has to come first; the deep link's path "notifications" opens the main screen
        // on that tab.
        server.logIn();
        Intent intent = new Intent(app, MainActivity.class).setData(Uri.parse("branevex://main/notifications"));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Each row's first text: the separator's heading or the notification's title. */
    private static String rows(RecyclerView list) {
        // Builds a string such as "[Não lidas, Receipt rejected, Lidas, New offer]", so one equals
        // check covers both order and section.
        StringBuilder out = new StringBuilder("[");
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            View title = row.findViewById(R.id.notification_title);
            // Notification rows have a notification_title view; a heading row is either itself a
            // TextView or holds its text in its first child.
            TextView text = title != null ? (TextView) title
                    : row instanceof TextView ? (TextView) row : (TextView) ((ViewGroup) row).getChildAt(0);
            out.append(i > 0 ? ", " : "").append(text.getText());
        }
        return out.append("]").toString();
    }

    private static void swipe(RecyclerView list, View row) {
        // The gesture runs along the row's vertical centre. For a width of 480, the ten moves go
        // from x=53 to x=485 at 10 ms steps, and the up event comes at x=480 and 110 ms.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 10; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 5 + i * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, list.getWidth(), y, 0));
        // Idling for a second lets the swipe's animation and callbacks finish before the caller
        // checks anything.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Hands a push to FcmReceiveService, runs the service the broadcast starts, and returns what it posted. */
    private Notification push(String type, String title, String extras, final int id, final NotificationManager manager) throws Exception {
        // Cancelling first ensures the wait below sees only the notification this push posts.
        manager.cancel(id);
        Bundle data = new Bundle();
        data.putString("type", type);
        if (title != null) {
            data.putString("title", title);
        }
        // Every push carries the same message, which is why a push without a title ends with "New
        // seals" as its title.
        data.putString("message", "New seals");
        data.putString("extras", extras);
        Robolectric.buildService(FcmReceiveService.class).create().get().onMessageReceived(new RemoteMessage(data));
        // Idling lets the receive service queue its start of NotificationService, which the shadow
        // then returns.
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(NotificationService.class.getName(), started.getComponent().getClassName());
        // Runs the started intent through onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(NotificationService.class, started).create().startCommand(0, 1);
        // The notification is posted asynchronously, so the test polls the shadow manager for the
        // id.
        StandInServerRule.waitUntil(() -> shadowOf(manager).getNotification(id) != null);
        return shadowOf(manager).getNotification(id);
    }

    /** The activity of the app that the system would start for the intent. */
    private String target(Intent intent) {
        // MATCH_DEFAULT_ONLY considers only filters with CATEGORY_DEFAULT; when nothing matches,
        // the method returns null.
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info == null ? null : info.activityInfo.name;
    }

    private JsonObject user() {
        return server.server.data().userByEmail(StandInServerRule.EMAIL);
    }

    private String readAt(long id) {
        JsonObject n = server.server.data().find("notifications", "id", id);
        // A JSON null read_at means the notification is still unread.
        return n.get("read_at").isJsonNull() ? null : n.get("read_at").getAsString();
    }

    private static boolean logged(String start) {
        // Only log lines under IdListenerService's simple class name are searched, and they are
        // matched by prefix.
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(IdListenerService.class.getSimpleName());
        for (ShadowLog.LogItem item : logs) {
            if (item.msg.startsWith(start)) {
                return true;
            }
        }
        return false;
    }
}
