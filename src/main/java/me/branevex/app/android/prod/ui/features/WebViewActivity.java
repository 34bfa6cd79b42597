/*
 * Opens one address, passed in as an intent extra, in a full-screen WebView under a toolbar whose
 * back arrow closes the screen. Callers build the intent either from a string or from a string
 * resource.
 */
package me.branevex.app.android.prod.ui.features;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import me.branevex.app.android.prod.R;

/**
 * Shows one web page in the app (a web push, the use terms); links stay inside the view.
 */
public final class WebViewActivity extends BaseAppActivity {

    private static final String EXTRA_URL = "EXTRA_URL";

    public static Intent createIntent(String url, Context context) {
        return new Intent(context, WebViewActivity.class).putExtra(EXTRA_URL, url);
    }

    /**
     * Opens the page whose address is the given string resource.
     */
    public static void launchFromResource(int urlResource, Activity activity) {
        // Resolves the resource to its text with the activity's resources, then starts the screen
        // from that activity.
        activity.startActivity(createIntent(activity.getString(urlResource), activity));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        Toolbar toolbar = (Toolbar) findViewById(R.id.web_view_toolbar);
        toolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        WebView webView = (WebView) findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // With no client set, a WebView hands clicked links to another app; this plain client
        // keeps them in the WebView.
        webView.setWebViewClient(new WebViewClient());
        // The address is read back under the same key that createIntent wrote it with.
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
