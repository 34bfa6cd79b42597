/*
 * Recolors the positive or negative button text of an AlertDialog that is already showing,
 * resolving the color resource through ColorUtil with the dialog's context.
 */
package me.branevex.app.android.prod.util;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Button;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

public final class DialogColors {

    public static void setNegativeButtonColor(AlertDialog dialog, int colorResId) {
        setButtonColor(dialog, colorResId, DialogInterface.BUTTON_NEGATIVE);
    }

    public static void setPositiveButtonColor(AlertDialog dialog, int colorResId) {
        setButtonColor(dialog, colorResId, DialogInterface.BUTTON_POSITIVE);
    }

    private static void setButtonColor(AlertDialog dialog, int colorResId, int dialogButton) {

        // Calling this before the dialog is shown throws, so recoloring has to happen after
        // show().
        if (!dialog.isShowing()) {
            throw new IllegalStateException("Color change only works in dialogs that are showing.");
        }

        int color = ColorUtil.getColor(colorResId, dialog.getContext());

        Button button = dialog.getButton(dialogButton);
        if (button != null) {
            button.setTextColor(color);
        } else {
            // A null button is logged with a fresh exception rather than thrown, and no color is
            // applied.
            String logMessage = "Null dialog button, the API may have changed.";
            AnalyticsTracker.log(DialogColors.class.getSimpleName(), logMessage, new IllegalStateException());
        }
    }
}
