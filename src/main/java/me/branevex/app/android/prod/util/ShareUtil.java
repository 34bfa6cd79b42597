/*
 * Shares text through Android's send intent, either via a chooser or aimed at the com.whatsapp
 * package, and shares a link with a quote through the Facebook share dialog. Both text shares use
 * the plain-text ACTION_SEND intent built by createSendIntent.
 */
package me.branevex.app.android.prod.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import me.branevex.app.android.prod.ui.features.BaseAppActivity;

public final class ShareUtil {

    public static void shareText(String title,
                                 String message,
                                 Context context) {

        Intent intent = createSendIntent(message);
        // The chooser with the given title is shown each time, even when the user has a default
        // app for this intent.
        Intent shareIntent = Intent.createChooser(intent, title);
        context.startActivity(shareIntent);
    }

    public static boolean shareToWhatsApp(String message, Context context) {

        boolean shared = false;
        Intent intent = createSendIntent(message);
        intent.setPackage("com.whatsapp");

        // If no activity in that package handles the intent, nothing starts and false is returned.
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
            shared = true;
        }

        return shared;
    }

    public static void shareToFacebook(String link,
                                       String quote,
                                       BaseAppActivity activity) {

        com.facebook.share.model.ShareLinkContent shareContent = new com.facebook.share.model.ShareLinkContent.Builder()
                .setQuote(quote)
                .setContentUrl(Uri.parse(link))
                .build();
        new com.facebook.share.widget.ShareDialog(activity).show(shareContent);
    }

    private static Intent createSendIntent(String message) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, message);
        intent.setType("text/plain");

        return intent;
    }
}
