// Stand-in for the Facebook SDK's ShareDialog (com.facebook.share.widget), which can't be had here.
// Without the Facebook app or SDK, show() opens Facebook's web share page for the link and quote.
package com.facebook.share.widget;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.facebook.share.model.ShareLinkContent;

public final class ShareDialog {
    private final Activity activity;

    public ShareDialog(Activity activity) {
        this.activity = activity;
    }

    public void show(ShareLinkContent content) {
        Uri.Builder uri = Uri.parse("https://www.facebook.com/sharer/sharer.php").buildUpon();
        if (content.getContentUrl() != null) {
            uri.appendQueryParameter("u", content.getContentUrl().toString());
        }
        if (content.getQuote() != null) {
            uri.appendQueryParameter("quote", content.getQuote());
        }
        // Hands the link to a browser. The SDK shows its own share dialog and reports the result.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri.build()));
    }
}
