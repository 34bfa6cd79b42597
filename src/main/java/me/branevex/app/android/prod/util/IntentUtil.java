/*
 * Starts activities from URIs only when something can handle them, and starts an activity with a
 * shared-element transition where the platform supports it. URI intents are pinned to this app's
 * own package and carry no action, so they match only this app's activities whose filters accept
 * that data; unresolvable intents are dropped without error.
 */
package me.branevex.app.android.prod.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

public final class IntentUtil {

    private static Intent createAppIntent(Uri uri) {
        return new Intent()
                .setData(uri)
                .setPackage("me.branevex.app.android.prod");
    }

    public static boolean canResolve(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        // True when at least one activity matches; flags 0 applies no extra filtering to the
        // query.
        return packageManager.queryIntentActivities(intent, 0).size() > 0;
    }

    public static void startActivityForResultIfResolvable(BaseAppActivity activity, Uri uri, int requestCode) {
        Intent intent = createAppIntent(uri);
        if (canResolve(activity, intent)) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    public static void startActivityIfResolvable(Context context, Uri uri) {
        Intent intent = createAppIntent(uri);
        if (IntentUtil.canResolve(context, intent)) {
            context.startActivity(intent);
        }
    }

    public static void openUri(Context context, String uri) {
        // Parses the string as given; a URI no activity matches simply starts nothing.
        IntentUtil.startActivityIfResolvable(context, Uri.parse(uri));
    }

    /**
     * <p>Starts an {@link Activity} using a transition (like shared element).
     * On older apis, start the {@link Activity} without a transition.</p>
     *
     * <p>See {@link android.app.Activity#startActivity(Intent, Bundle)}.</p>
     *
     * @param activity the caller activity
     * @param intent   the intent to start next activity
     * @param view     the transition view to share
     */
    @SuppressLint("NewApi")
    public static void startActivityWithTransition(Activity activity,
                                                   Intent intent,
                                                   View view) {
        if (DeviceUtil.isBelowLollipop()) {
            activity.startActivity(intent);
        } else {
            // The shared-element name comes from R.string.image_shared_element; the view in the
            // started activity must carry the same transition name for the animation to link them.
            Bundle bundle = ActivityOptions.makeSceneTransitionAnimation(activity,
                    view,
                    activity.getString(R.string.image_shared_element))
                    .toBundle();
            activity.startActivity(intent, bundle);
        }
    }
}
