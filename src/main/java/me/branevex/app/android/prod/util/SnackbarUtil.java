/*
 * Shows a tap-target highlight from the TapTargetView library over a view or a toolbar menu item,
 * with one shared look: primary-colored outer circle, white sans-serif text, shadow, cancelable.
 * Each method returns the shown TapTargetView so callers can keep or dismiss it.
 */
package me.branevex.app.android.prod.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.view.View;

import me.branevex.app.android.prod.R;

public final class SnackbarUtil {

    public static com.getkeepsafe.taptargetview.TapTargetView showMessage(Activity context,
                                        View parentView,
                                        int messageResId,
                                        int actionResId) {

        // forView takes a title then a description, so the message resource becomes the title and
        // the action resource the description text.
        com.getkeepsafe.taptargetview.TapTarget build = com.getkeepsafe.taptargetview.TapTarget.forView(parentView,
                context.getString(messageResId),
                context.getString(actionResId))
                .outerCircleColor(R.color.primary)
                .textColor(android.R.color.white)
                .textTypeface(Typeface.SANS_SERIF)
                .cancelable(true)
                .drawShadow(true);

        // A plain Listener keeps the library's default click and cancel handling.
        com.getkeepsafe.taptargetview.TapTargetView.Listener behavior = new com.getkeepsafe.taptargetview.TapTargetView.Listener();

        // showFor attaches the view to the activity's window and starts showing it right away.
        return com.getkeepsafe.taptargetview.TapTargetView.showFor(context, build, behavior);
    }

    /**
     * Same style as showMessage, anchored to the toolbar's menu item with the given id.
     */
    public static com.getkeepsafe.taptargetview.TapTargetView showToolbarMessage(Activity context,
                                               Toolbar toolbar,
                                               int menuItemId,
                                               int messageRes,
                                               int actionResId) {

        com.getkeepsafe.taptargetview.TapTarget build = com.getkeepsafe.taptargetview.TapTarget.forToolbarMenuItem(
                toolbar,
                menuItemId,
                context.getString(messageRes),
                context.getString(actionResId))
                .outerCircleColor(R.color.primary)
                .textColor(android.R.color.white)
                .textTypeface(Typeface.SANS_SERIF)
                .cancelable(true)
                .drawShadow(true);

        com.getkeepsafe.taptargetview.TapTargetView.Listener behavior = new com.getkeepsafe.taptargetview.TapTargetView.Listener();

        return com.getkeepsafe.taptargetview.TapTargetView.showFor(context, build, behavior);
    }

}
