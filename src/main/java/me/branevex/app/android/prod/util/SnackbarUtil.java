package me.branevex.app.android.prod.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.support.v7.widget.Toolbar;
import android.view.View;

import me.branevex.app.android.prod.R;

public final class SnackbarUtil {

    /**
     * Builds the message from two string resources in the primary color with white text, then
     * shows it.
     */
    public static com.a.a.c showMessage(Activity context,
                                        View parentView,
                                        int messageResId,
                                        int actionResId) {

        com.a.a.b_2 build = com.a.a.b_2.a(parentView,
                context.getString(messageResId),
                context.getString(actionResId))
                .a(R.color.primary)
                .b(android.R.color.white)
                .a(Typeface.SANS_SERIF)
                .b(true)
                .a(true);

        com.a.a.c.a_2 behavior = new com.a.a.c.a_2();

        return com.a.a.c.a(context, build, behavior);
    }

    /**
     * Same style as showMessage, anchored to the toolbar and with a title resource.
     */
    public static com.a.a.c showToolbarMessage(Activity context,
                                               Toolbar toolbar,
                                               int titleRes,
                                               int messageRes,
                                               int actionResId) {

        com.a.a.b_2 build = com.a.a.b_2.a(
                toolbar,
                titleRes,
                context.getString(messageRes),
                context.getString(actionResId))
                .a(R.color.primary)
                .b(android.R.color.white)
                .a(Typeface.SANS_SERIF)
                .b(true)
                .a(true);

        com.a.a.c.a_2 behavior = new com.a.a.c.a_2();

        return com.a.a.c.a(context, build, behavior);
    }

}
