/*
 * The tracker hands in each updated barcode through updateItem, possibly from the detector's
 * thread, and asks the overlay for a redraw. draw then runs on the UI thread, reads the latest
 * barcode and strokes its bounding box after mapping it into view coordinates.
 */
package me.branevex.app.android.prod.ui.fragments.camera.barcode;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.google.android.gms.vision.barcode.Barcode;

import me.branevex.app.android.prod.ui.fragments.camera.preview.GraphicOverlay;

/**
 * Outlines one detected barcode on the camera overlay.
 */
public final class BarcodeGraphic extends GraphicOverlay.Graphic {

    private final Paint paint = new Paint();
    /**
     * Volatile because updateItem writes it from the tracker's thread while draw reads it on the
     * UI thread.
     */
    private volatile Barcode barcode;

    BarcodeGraphic(GraphicOverlay<BarcodeGraphic> overlay, int color) {
        super(overlay);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4f);
    }

    void updateItem(Barcode barcode) {
        this.barcode = barcode;
        postInvalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        // Read once into a local so that the null check and the drawing see the same barcode, even
        // if updateItem replaces it meanwhile.
        final Barcode current = barcode;
        if (current == null) {
            return;
        }
        final RectF rect = new RectF(current.getBoundingBox());
        // For the front camera translateX mirrors, so left can end up greater than right; min and
        // max keep the rectangle ordered. Example: width 1080, scale 1, left 100 becomes 980 and
        // right 300 becomes 780.
        final float left = translateX(rect.left);
        final float right = translateX(rect.right);
        canvas.drawRect(Math.min(left, right), translateY(rect.top),
                Math.max(left, right), translateY(rect.bottom), paint);
    }
}
