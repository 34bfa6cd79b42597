/*
 * start records the source and overlay and sets a request flag, while the surface callbacks track
 * whether the surface exists. Whichever of the two happens last runs startIfReady. It starts the
 * camera on the holder, tells the overlay the preview size (turned to match orientation) and the
 * facing, clears the overlay and notifies the listener. Errors in start reach its caller, but
 * errors in surfaceCreated go to the listener. stop and release pass through to the source.
 */
package me.branevex.app.android.prod.ui.fragments.camera.preview;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Camera;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Shows a camera source's preview on a surface; the source starts once the surface exists, and
 * the listener hears when the preview is ready or the camera failed.
 */
public final class CameraSourcePreview extends FrameLayout {

    private final SurfaceView surfaceView;
    /**
     * Set by start and cleared once the camera runs, so a recreated surface does not restart the
     * camera unless start is called again.
     */
    private boolean startRequested;
    /**
     * Follows the surface's life as reported by the holder's callbacks.
     */
    private boolean surfaceAvailable;
    private CameraSource cameraSource;
    private GraphicOverlay<?> overlay;
    private PreviewListener listener;

    public CameraSourcePreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        surfaceView = new SurfaceView(context);
        // The callback is registered in the constructor, before the view is attached, so
        // surfaceCreated cannot be missed.
        surfaceView.getHolder().addCallback(new SurfaceCallback());
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setCameraSourceListener(PreviewListener listener) {
        this.listener = listener;
    }

    /**
     * If the surface already exists the camera starts here and failures throw to the caller;
     * otherwise starting waits for surfaceCreated.
     */
    public void start(CameraSource cameraSource, GraphicOverlay<?> overlay) throws IOException {
        this.cameraSource = cameraSource;
        this.overlay = overlay;
        startRequested = true;
        startIfReady();
    }

    public void stop() {
        if (cameraSource != null) {
            // Frees the camera but keeps the source; release drops it for good.
            cameraSource.stop();
        }
    }

    public void release() {
        if (cameraSource != null) {
            cameraSource.release();
            // Nulled so that later stop and release calls do nothing.
            cameraSource = null;
        }
    }

    private void startIfReady() throws IOException {
        // Example: start called before the surface exists only records the request, and the later
        // surfaceCreated performs the start.
        if (startRequested && surfaceAvailable) {
            cameraSource.start(surfaceView.getHolder());
            final Camera.Size size = cameraSource.getPreviewSize();
            // Camera sizes are landscape; in portrait the overlay sees them turned.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // Example: a 960x720 preview is given to the overlay as 720x960 in portrait.
                overlay.setCameraInfo(size.height, size.width, cameraSource.getCameraFacing());
            } else {
                overlay.setCameraInfo(size.width, size.height, cameraSource.getCameraFacing());
            }
            // Removes graphics left over from a previous session.
            overlay.clear();
            // Cleared only after a successful start; if start throws, the request stays and the
            // next surfaceCreated retries.
            startRequested = false;
            if (listener != null) {
                listener.onPreviewReady();
            }
        }
    }

    public interface PreviewListener {
        void onPreviewReady();

        void onCameraException(@NonNull Exception e);
    }

    private final class SurfaceCallback implements SurfaceHolder.Callback {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            surfaceAvailable = true;
            try {
                startIfReady();
            } catch (IOException | RuntimeException e) {
                if (listener != null) {
                    listener.onCameraException(e);
                }
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Only the flag changes here; the camera is not stopped.
            surfaceAvailable = false;
        }
    }
}
