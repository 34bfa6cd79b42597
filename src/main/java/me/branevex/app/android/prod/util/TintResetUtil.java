package me.branevex.app.android.prod.util;

import android.annotation.SuppressLint;
import android.widget.ImageView;

public final class TintResetUtil {

    /**
     * Remove tinting and display color as is.
     *
     * @param imageView the view for which remove tint
     */
    @SuppressLint("NewApi")
    public static void reset(ImageView imageView) {
        if (!DeviceUtil.isBelowLollipop()) {
            imageView.setImageTintList(null);
        } else {
            imageView.setColorFilter(null);
        }
    }
}
