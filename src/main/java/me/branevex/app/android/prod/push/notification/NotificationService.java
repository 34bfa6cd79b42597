/*
 * Turns a push payload carried in an intent into a posted system notification, on the
 * IntentService worker thread. onHandleIntent reads the serialized NotificationPayloadBody.
 * showNotification then picks a show method by its PushCategory. Each show method builds a tap
 * target as a PendingIntent and passes it to buildNotification. It may add a big background
 * picture, then posts under a fixed id. Icons and backgrounds are fetched with blocking HTTP in
 * downloadBitmap, and the large icon falls back to bundled images. Receipt, detail and brand
 * notifications share id 200, so a new one replaces whichever of them is showing; web uses 100 and
 * default uses 300.
 */
package me.branevex.app.android.prod.push.notification;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.TaskStackBuilder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.util.StringUtil;
import me.branevex.app.android.prod.push.model.NotificationExtras;
import me.branevex.app.android.prod.push.model.NotificationPayloadBody;
import me.branevex.app.android.prod.push.model.PushCategory;
import me.branevex.app.android.prod.ui.features.WebViewActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.features.redeemable.RedeemableDetailActivity;

public final class NotificationService extends IntentService
{


    public NotificationService()
    {
        // IntentService uses this name for its worker thread, and it handles queued intents one at
        // a time on that thread.
        super(NotificationService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent)
    {
        // Intent extras must be present, and the payload is expected under the
        // "NOTIFICATION_EXTRA" key; a missing payload reaches showNotification as null and throws
        // at getPushCategory.
        showNotification((NotificationPayloadBody) intent.getExtras().getSerializable("NOTIFICATION_EXTRA"));
        // This completion call runs only after the notification has been posted; if any step above
        // throws, it is not reached.
        NotificationBroadcastReceiver.completeWakefulIntent(intent);
    }

    private void showNotification(NotificationPayloadBody notification)

    {
        final PushCategory pushCategory = notification.getPushCategory();

        // A null category gets the same handling as DEFAULT.
        if(pushCategory == null)
        {
            showDefaultNotification(notification);
        }
        else
        {
            switch (pushCategory)
            {
                case RECEIPT:
                    showReceiptNotification(notification);
                    break;

                case WEB:
                    showWebNotification(notification);
                    break;

                case DETAIL:
                    showDetailNotification(notification);
                    break;
                case BRAND:
                    showBrandNotification(notification);
                    break;

                case DEFAULT:
                    showDefaultNotification(notification);
                    break;
                // Any other category posts no notification at all.
                default:
                    break;
            }

        }

    }

    private void showReceiptNotification(NotificationPayloadBody notification) {

        final NotificationExtras notificationExtras = notification.getExtras();
        final String brandId = notificationExtras.getBrandId();
        String uri = "branevex://RECEIPT/" + notificationExtras.getTab() + "/" + brandId;
        Intent i = new Intent();
        i.setData(Uri.parse(uri));
        // Request code 0 with FLAG_UPDATE_CURRENT reuses an existing matching PendingIntent and
        // replaces its extras, rather than creating a second one.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, i,PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = buildNotification(notification, pendingIntent);
        applyBackground(builder, notificationExtras);
        postNotification(builder, 200);
    }
    /**
     * Also requires non-null extras; the tap opens WebViewActivity on the payload's url.
     */
    private void showWebNotification(NotificationPayloadBody notification)

    {
        final NotificationExtras notificationExtras = notification.getExtras();
        final String url = notificationExtras.getUrl();

        Intent intent = WebViewActivity.createIntent(url,this);

        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);

        // Adds the target's declared parent activities beneath it, so Back from the web page
        // returns into the app instead of leaving it.
        stackBuilder.addNextIntentWithParentStack(intent);

        final PendingIntent pendingIntent = stackBuilder.getPendingIntent(0,

                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder builder = buildNotification(notification, pendingIntent);
        applyBackground(builder, notificationExtras);

        postNotification(builder, 100);
    }
    /**
     * Shared by every show method. It also triggers the large-icon lookup, which may block on a
     * network download.
     */
    private NotificationCompat.Builder buildNotification(NotificationPayloadBody payloadBody, PendingIntent pendingIntent)

    {
        final String title = payloadBody.getTitle();
        final String message = payloadBody.getMessage();
        String contentText;
        String contentTitle;

        // When StringUtil.isNullOrEmpty reports the title as missing, the message moves up to the
        // title line and the body is left empty. For example, a missing title with message "Points
        // added" shows "Points added" as the title with no body text.
        if(StringUtil.isNullOrEmpty(title))

        {
            contentText = null;
            contentTitle = message;
        }
        else

        {
            contentText = message;
            contentTitle = title;
        }
        // Auto-cancel removes the notification when it is tapped, and the content intent is what
        // that tap fires.
        return new NotificationCompat.Builder(this)

                .setContentTitle(contentTitle)

                .setContentText(contentText)

                .setSmallIcon(R.drawable.ic_generic_notification)

                .setLargeIcon(resolveLargeIcon(payloadBody))

                .setColor(Color.WHITE)

                .setAutoCancel(true)

                .setContentIntent(pendingIntent);
    }

    /**
     * Posting with an id that is already on screen replaces that notification instead of adding
     * another.
     */
    private void postNotification(NotificationCompat.Builder builder, int id)

    {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).notify(id, builder.build());
    }

    /**
     * Tries the extras' icon URL first. It falls back to a bundled image when the extras or the
     * URL are null, or when the download yields no bitmap.
     */
    private Bitmap resolveLargeIcon(NotificationPayloadBody notification)

    {
        Bitmap icon;
        final NotificationExtras extras = notification.getExtras();
        if(extras == null)

        {
            icon = loadDefaultIcon(notification);
        }
        else

        {
            final String iconUrl = extras.getIcon();

            if(iconUrl != null)

            {
                icon = downloadBitmap(iconUrl);
                // A null here covers both a failed download and bytes that could not be decoded.
                if(icon == null)

                {
                    icon = loadDefaultIcon(notification);
                }
            }
            else

            {
                icon = loadDefaultIcon(notification);
            }
        }

        return icon;
    }

    /**
     * Picks a bundled bitmap by category. BRAND gets the brand icon, and DETAIL gets the offer
     * icon when an offerId is present and the reward icon otherwise. A null category, or any other
     * one, gets the launcher icon.
     */
    private Bitmap loadDefaultIcon(NotificationPayloadBody notification)

    {
        Bitmap icon;
        boolean isFromOpp = false;
        final NotificationExtras extras = notification.getExtras();
        if(extras != null)

        {
            // Matches buildContentIntent, where an offerId also wins over a rewardId.
            isFromOpp = extras.getOfferId() != null;
        }
        final PushCategory pushCategory = notification.getPushCategory();
        if(pushCategory == null)

        {
            return BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        }
        switch (pushCategory)

        {
            case BRAND:
                icon = BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_brand);

                break;

            case DETAIL:
                icon = isFromOpp ?

                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_offer)

                        :

                        BitmapFactory.decodeResource(getResources(), R.drawable.ic_notification_reward);

                break;

            default:
                icon = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

                break;
        }

        return icon;
    }
    /**
     * Unlike the receipt and web paths, this one tolerates null extras, which lead to the
     * main-screen intent.
     */
    private void showDetailNotification(NotificationPayloadBody notification) {

        final NotificationExtras extras = notification.getExtras();

        PendingIntent pendingIntent = buildContentIntent(extras);

        NotificationCompat.Builder builder = buildNotification(notification, pendingIntent);
        applyBackground(builder, extras);
        postNotification(builder, 200);

    }

    /**
     * Priority is offerId, then rewardId, then the main screen. For example, offerId "7" with
     * rewardId "3" opens the detail for offer 7 and ignores the reward.
     */
    private PendingIntent buildContentIntent(NotificationExtras extras)
    {
        PendingIntent pendingIntent;

        if(extras != null)
        {
            final String offerId = extras.getOfferId();
            final String rewardId = extras.getRewardId();

            if(offerId != null)
            {
                pendingIntent = buildOfferIntent(offerId);
            }
            else
            {
                if(rewardId != null) {
                    pendingIntent = buildRewardIntent(rewardId);
                } else {
                    pendingIntent = buildDefaultIntent();
                }
            }
        }
        else
        {
            pendingIntent = buildDefaultIntent();
        }
        return pendingIntent;
    }

    /**
     * The id must be a decimal int string. Otherwise Integer.parseInt throws NumberFormatException
     * out of onHandleIntent, and nothing is posted.
     */
    private PendingIntent buildRewardIntent(String rewardId)
    {
        Intent intent = RedeemableDetailActivity.newRewardIntent(Integer.parseInt(rewardId), this);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Same shape as buildRewardIntent, including the parseInt requirement, but the intent opens an
     * offer.
     */
    private PendingIntent buildOfferIntent(String offerId)
    {
        Intent intent = RedeemableDetailActivity.newOfferIntent(Integer.parseInt(offerId), this);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addNextIntentWithParentStack(intent);
        return stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    /**
     * Downloads the background synchronously and sets it as the expanded big picture. Does nothing
     * when the extras or the background URL are null.
     */
    private void applyBackground(NotificationCompat.Builder builder, NotificationExtras extras)
    {
        if(extras != null)
        {
            String background = extras.getBackground();
            if(background != null)
            {
                Bitmap bg = downloadBitmap(background);
                builder.setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bg));
            }
        }
    }
    /**
     * brandId stays null when there are no extras, and buildMainIntent turns that into the plain
     * main-screen intent.
     */
    private void showBrandNotification(NotificationPayloadBody notification)

    {
        final NotificationExtras notificationExtras = notification.getExtras();
        String brandId = null;
        if(notificationExtras != null)
        {
            brandId = notificationExtras.getBrandId();
        }
        PendingIntent pendingIntent = buildMainIntent(brandId);
        NotificationCompat.Builder builder = buildNotification(notification, pendingIntent);
        applyBackground(builder, notificationExtras);
        postNotification(builder, 200);
    }
    /**
     * Always opens the main screen, but still applies the background if the extras carry one.
     */
    private void showDefaultNotification(NotificationPayloadBody notification)
    {
        final NotificationExtras extras = notification.getExtras();
        PendingIntent pendingIntent = buildDefaultIntent();
        NotificationCompat.Builder builder = buildNotification(notification, pendingIntent);
        applyBackground(builder, extras);
        postNotification(builder, 300);
    }
    /**
     * A brand id yields MainActivity's brand-card intent, parsed with Integer.parseInt and so
     * bound by the same numeric-id rule; a null id yields the clear-top intent.
     */
    private PendingIntent buildMainIntent(String brandId)
    {
        Intent intent = brandId != null ?
                MainActivity.createBrandCardIntent(this, Integer.parseInt(brandId))
                : MainActivity.createClearTopIntent(this);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    /**
     * Shared fallback target, used by default notifications and by detail notifications that have
     * neither an offer id nor a reward id.
     */
    private PendingIntent buildDefaultIntent()
    {
        Intent intent = MainActivity.createClearTopIntent(this);
        return PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
    /**
     * Blocking download on the calling thread, which here is the IntentService worker. Returns
     * null on any IOException, including the MalformedURLException raised for an unparsable URL.
     */
    public Bitmap downloadBitmap(String url) {

        Bitmap bm;

        try {

            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();

            conn.setDoInput(true);

            conn.connect();

            // decodeStream returns null when the data is not a decodable image, so callers see
            // null in that case too.
            bm = BitmapFactory.decodeStream(conn.getInputStream());

        } catch (IOException e) {

            e.printStackTrace();

            bm = null;

        }

        return bm;

    }
}
