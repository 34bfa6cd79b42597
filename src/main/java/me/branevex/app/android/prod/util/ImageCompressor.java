/*
 * Re-encodes an image file in place: Picasso decodes the file at the given path into a bitmap,
 * CompressTarget receives it, and CompressTask writes it back to the same path as WEBP on a
 * background thread. The caller's CompressCallback hears about success or failure; a failed load
 * reports a bare RuntimeException. The static target and Picasso fields are shared by every
 * instance, so a new compress call replaces the held target.
 */
package me.branevex.app.android.prod.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.File;
import java.io.FileOutputStream;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

public final class ImageCompressor {

    /**
     * Holds the current target so it stays reachable while Picasso loads, since Picasso keeps only
     * a weak reference to targets; cleared once the bitmap is handed off.
     */
    private static Target target;

    private static Picasso picasso;

    public interface CompressCallback {

        void onCompressed();

        void onCompressException(Exception e);
    }

    public void compress(final String compressedFilename,
                         Context context,
                         final CompressCallback listener) {

        target = new CompressTarget(compressedFilename, listener);
        // One Picasso serves every call, so its threads and cache are made only once.
        if (picasso == null) {
            picasso = new Picasso.Builder(context)
                    .indicatorsEnabled(false)
                    .listener(new LoadErrorLogger())
                    .build();
        }
        // Skipping the memory cache on read and on write makes Picasso decode the file as it is
        // now on disk, not an earlier bitmap cached for the same path.
        picasso.load(new File(compressedFilename))
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(target);
    }

    private static final class CompressTask extends AsyncTask<Void, Void, Void> {

        private final Bitmap bitmap;

        private final String path;

        private final CompressCallback callback;

        private Exception exception;

        private CompressTask(Bitmap bitmap, String path, CompressCallback callback) {
            this.bitmap = bitmap;
            this.path = path;
            this.callback = callback;
        }

        @Override
        protected Void doInBackground(Void... params) {

            try {
                FileOutputStream fileOutputStream = new FileOutputStream(path);
                // Quality 85 on the 0 to 100 scale; the file at path is overwritten.
                bitmap.compress(Bitmap.CompressFormat.WEBP, 85, fileOutputStream);
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                // The exception is kept for onPostExecute so the callback runs on the main thread
                // in both outcomes.
                exception = e;
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (exception != null) {
                callback.onCompressException(exception);
            } else {
                callback.onCompressed();
            }
        }
    }

    private static class CompressTarget implements Target {

        private final String path;

        private final CompressCallback callback;

        CompressTarget(String path, CompressCallback callback) {
            this.path = path;
            this.callback = callback;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {

            // Encoding and writing happen off the main thread, where Picasso delivers this bitmap.
            new CompressTask(bitmap, path, callback).execute();
            target = null;
        }

        @Override
        public void onBitmapFailed(Drawable errorDrawable) {

            callback.onCompressException(new RuntimeException());
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }

    private static class LoadErrorLogger implements Picasso.Listener {

        @Override
        public void onImageLoadFailed(Picasso picasso, Uri uri, Exception exception) {

            // Logs each failed load with its URI; the caller's failure callback comes separately
            // through onBitmapFailed.
            AnalyticsTracker.log(ImageCompressor.class.getSimpleName(),
                    "Error loading picture, uri=" + uri.toString(),
                    exception);
        }
    }
}
