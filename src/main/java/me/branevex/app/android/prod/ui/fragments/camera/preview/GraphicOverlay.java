/*
 * Graphics can be added, removed or cleared from any thread under one lock, and each change posts
 * a redraw. setCameraInfo records the preview size and facing under the same lock. onDraw
 * recomputes the scale factors from the view size and preview size, then draws every graphic while
 * holding the lock. Graphic's helpers read those factors and the facing to map preview coordinates
 * into the view. Because graphics are kept in a HashSet, the drawing order is not defined.
 */
package me.branevex.app.android.prod.ui.fragments.camera.preview;

import android.content.Context;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Draws graphics over the camera preview, scaled from preview coordinates to the view.
 */
public class GraphicOverlay<T extends GraphicOverlay.Graphic> extends View {

    /**
     * Guards the graphics set and the preview info; it is held through onDraw, so add and remove
     * wait for a draw in progress to finish.
     */
    private final Object lock = new Object();
    /**
     * A set, so adding the same graphic twice keeps a single entry.
     */
    private final Set<T> graphics = new HashSet<>();
    private int previewWidth;
    private int previewHeight;
    /**
     * Stays 1 until a preview size is known, so coordinates pass through unscaled until then.
     */
    private float widthScale = 1f;
    private float heightScale = 1f;
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void clear() {
        synchronized (lock) {
            graphics.clear();
        }
        // postInvalidate can be called from threads other than the UI thread, unlike invalidate.
        postInvalidate();
    }

    public void add(T graphic) {
        synchronized (lock) {
            graphics.add(graphic);
        }
        postInvalidate();
    }

    public void remove(T graphic) {
        synchronized (lock) {
            graphics.remove(graphic);
        }
        postInvalidate();
    }

    public void setCameraInfo(int previewWidth, int previewHeight, int facing) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;
            this.facing = facing;
        }
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (lock) {
            // A zero size before setCameraInfo keeps the previous factors and avoids division by
            // zero. Example: a view 1080 wide over a preview 720 wide gives 1.5.
            if (previewWidth != 0 && previewHeight != 0) {
                widthScale = (float) getWidth() / previewWidth;
                heightScale = (float) getHeight() / previewHeight;
            }
            // Graphics draw while the lock is held, so their helpers read scale and facing that
            // cannot change mid-draw.
            for (Graphic graphic : graphics) {
                graphic.draw(canvas);
            }
        }
    }

    /**
     * One item drawn on the overlay, in preview coordinates turned into view coordinates.
     */
    public abstract static class Graphic {
        private final GraphicOverlay<?> overlay;

        public Graphic(GraphicOverlay<?> overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        public float scaleX(float x) {
            // Reads the factor computed in the latest onDraw, so it is meant to be used from
            // inside draw.
            return x * overlay.widthScale;
        }

        public float scaleY(float y) {
            return y * overlay.heightScale;
        }

        public float translateX(float x) {
            // The front preview is mirrored, so x flips across the view width. Example: x 100 with
            // scale 1.5 on a view 1080 wide gives 1080 - 150 = 930.
            if (overlay.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return overlay.getWidth() - scaleX(x);
            }
            return scaleX(x);
        }

        public float translateY(float y) {
            // Only scaled, because the vertical axis is never flipped.
            return scaleY(y);
        }

        /**
         * Lets a graphic request a redraw from any thread after its data changes.
         */
        public void postInvalidate() {
            overlay.postInvalidate();
        }
    }
}
