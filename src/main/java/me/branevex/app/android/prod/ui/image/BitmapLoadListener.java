/*
 * Callback that receives the bitmap ImageLoader.loadBitmap has decoded.
 */
package me.branevex.app.android.prod.ui.image;

import android.graphics.Bitmap;

public interface BitmapLoadListener {
    void onBitmapLoaded(Bitmap bitmap);
}
