/*
 * Hides the soft keyboard for the given activity, then finishes it, so any view can act as a close
 * button.
 */
package me.branevex.app.android.prod.ui.format;

import android.app.Activity;
import android.view.View;

import me.branevex.app.android.prod.util.KeyboardUtils;

public final class FinishActivityListener implements View.OnClickListener {
    private final Activity activity;

    public FinishActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(activity);
        activity.finish();
    }
}
