/*
 * Renders text as a QR code bitmap of the requested size on a background AsyncTask and returns the
 * result to a ResultCallback. Encoding uses the ZXing MultiFormatWriter. The resulting bit matrix
 * is turned into black and white ARGB pixels. Any failure is logged to analytics and reported as
 * an error with a null list.
 */
package me.branevex.app.android.prod.domain;

import static android.graphics.Color.BLACK;
import static android.graphics.Color.WHITE;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;

public class QrCodeService {
    
    public void generateQrCode(String data, int width, int height, ResultCallback<Bitmap> callback) {
        // A new task is created for each request, because an AsyncTask instance can only be
        // executed once.
        QrCodeTask qrCodeAsyncTask = new QrCodeTask(data, width, height, callback);
        qrCodeAsyncTask.execute();
    }
    
    private static final class QrCodeTask extends AsyncTask<Void, Void, Bitmap> {
        
        private final String text;
        private final ResultCallback<Bitmap> callback;
        private final int width;
        private final int height;

        private QrCodeTask(String text, int width, int height, ResultCallback<Bitmap> callback) {
            this.text = text;
            this.callback = callback;
            this.width = width;
            this.height = height;
        }

        /**
         * Runs off the main thread. The local width and height read from the bit matrix shadow the
         * requested size fields, which are used only as encode arguments and as the stride.
         */
        protected Bitmap doInBackground(Void... params) {
            Bitmap bitmap = null;
            try {
                MultiFormatWriter qrCodeWriter = new MultiFormatWriter();
                BitMatrix bitMatrix = qrCodeWriter.encode(text, BarcodeFormat.QR_CODE, width, height, null);
    
                int width = bitMatrix.getWidth();
                int height = bitMatrix.getHeight();
                int[] pixels = new int[width * height];
    
                for (int y = 0; y < height; y++) {
                    // Pixels are stored row by row, so the cell (x, y) sits at y * width + x. For
                    // example, in a 200-wide image, (5, 2) is at 405.
                    int offset = y * width;
                    for (int x = 0; x < width; x++) {
                        // A set module becomes opaque black and an unset one opaque white.
                        pixels[offset + x] = bitMatrix.get(x, y) ? BLACK : WHITE;
                    }
                }
    
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmap.setPixels(pixels, 0, this.width, 0, 0, width, height);
            } catch (Exception e) {
                AnalyticsTracker.logError(QrCodeService.class.getSimpleName(), "Error generating qrcode", e);
                bitmap = null;
            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            // onPostExecute runs on the main thread, so the callback is always invoked there.
            deliverBitmap(bitmap);
        }

        protected void deliverBitmap(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                callback.onSuccess(bitmap);
            } else {
                // A failed render reaches the caller as onError with a null list rather than a
                // list of messages.
                callback.onError(null);
            }
        }
    }
}
