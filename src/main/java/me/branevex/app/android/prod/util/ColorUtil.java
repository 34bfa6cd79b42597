/*
 * Resolves color resources per Android version and parses color strings, logging bad input and
 * falling back to black.
 */
package me.branevex.app.android.prod.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

public final class ColorUtil {

    public static int getColor(int colorResId, Context context) {

        int color;
        // The theme-taking getColor overload exists only from API 23, so older versions read the
        // color without a theme.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            color = context.getResources().getColor(colorResId);
        } else {
            Resources.Theme theme = context.getTheme();
            color = context.getResources().getColor(colorResId, theme);
        }

        return color;
    }

    public static int parseColorOrDefault(String color) {
        try {
            return Color.parseColor(color);
        } catch (Exception e) {
            String message = "Invalid color: " + color;
            AnalyticsTracker.log(ColorUtil.class.getSimpleName(), message, e);
        }

        // Any parse failure, including a null string, ends here: for example "#zz" is logged, then
        // black is returned.
        return Color.BLACK;
    }
}
