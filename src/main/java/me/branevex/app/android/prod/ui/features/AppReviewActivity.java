/*
 * Inflates the review layout and wires its two buttons. Both buttons end with finish(), so the
 * screen never stays open after a choice.
 */
package me.branevex.app.android.prod.ui.features;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.AppReviewManager;
import me.branevex.app.android.prod.util.IntentUtil;

/**
 * Asks the user to review the app in the store. Accepting is stored through AppReviewManager, so
 * the prompt is not offered again; declining only closes it.
 */
public class AppReviewActivity extends BaseAppActivity {

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, AppReviewActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_review);

        findViewById(R.id.app_review_rate_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recorded before the store is opened, so acceptance is stored even when no app
                // can show the page.
                new AppReviewManager().markReviewAccepted(AppReviewActivity.this);
                Intent store = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("market://details?id=" + getPackageName()));
                // startActivity throws when no activity handles the intent, so the store is opened
                // only when IntentUtil.canResolve reports a handler.
                if (IntentUtil.canResolve(AppReviewActivity.this, store)) {
                    startActivity(store);
                }
                finish();
            }
        });
        findViewById(R.id.app_review_later_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
