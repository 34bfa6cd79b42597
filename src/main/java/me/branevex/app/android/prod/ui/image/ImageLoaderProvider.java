/*
 * Gives each caller a new ImageLoader, whose constructor is package-private.
 */
package me.branevex.app.android.prod.ui.image;

import android.content.Context;

public final class ImageLoaderProvider {

    private ImageLoaderProvider() {
    }

    public static ImageLoader get(Context context) {
        return new ImageLoader(context);
    }
}
