/*
 * CameraSourceBuilder writes the requested facing, sizes, frame rate and modes straight into a
 * single source. start opens the first camera of that facing and picks the closest supported
 * preview size, picture size and frame-rate range. It then applies rotation, focus and flash and
 * starts a preview whose callback feeds frames to the detector on a single-thread executor. stop
 * undoes all of this and allows a later start, while release also frees the detector. Methods that
 * touch the camera synchronize on the source, and the focus, flash and picture methods need a
 * started camera.
 */
package me.branevex.app.android.prod.ui.fragments.camera.preview;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs the device camera for the receipt screen: shows its preview on a surface, hands preview
 * frames to a detector, focuses, switches the flash and takes pictures.
 */
@SuppressWarnings("deprecation")
public final class CameraSource {

    private final Context context;
    private final Detector<?> detector;
    /**
     * Requested settings: only the builder writes them, except focusMode and flashMode, which the
     * setters also update after a successful change. start reads them each time it opens the
     * camera.
     */
    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private int requestedPreviewWidth = 1024;
    private int requestedPreviewHeight = 768;
    /**
     * Zero means no picture size was requested, and the camera keeps its default.
     */
    private int requestedPictureWidth;
    private int requestedPictureHeight;
    /**
     * In frames per second; closestFpsRange multiplies it by 1000 because camera ranges are in
     * thousandths of a frame per second.
     */
    private float requestedFps = 30f;
    private String focusMode;
    private String flashMode;

    /**
     * Non-null only between a successful start and stop, and the other methods use it as the
     * started flag.
     */
    private Camera camera;
    /**
     * Kept after stop, so getPreviewSize returns the last chosen size; it is null before the first
     * start.
     */
    private Camera.Size previewSize;
    /**
     * Degrees (0, 90, 180 or 270) from displayRotation; each frame gets it as quarter turns.
     */
    private int rotation;
    /**
     * Grows by one for each frame handed to the detector and is never reset by stop or start.
     */
    private int frameId;
    /**
     * A new executor per start, which stop shuts down; the frame callback reads it into a local
     * and skips frames once it is null.
     */
    private ExecutorService frameExecutor;
    /**
     * True while a frame is with the detector; frames arriving meanwhile are dropped, so at most
     * one frame is in flight.
     */
    private final AtomicBoolean frameBusy = new AtomicBoolean();

    private CameraSource(Context context, Detector<?> detector) {
        this.context = context;
        this.detector = detector;
    }

    /**
     * Opens the camera of the requested facing and starts its preview on the holder's surface.
     */
    public synchronized CameraSource start(SurfaceHolder holder) throws IOException {
        // A second start is a no-op that keeps the running camera and ignores the new holder.
        if (camera != null) {
            return this;
        }
        // findCamera returns -1 when no camera has the requested facing.
        final int cameraId = findCamera(facing);
        if (cameraId == -1) {
            throw new IOException("Could not find requested camera.");
        }
        // Camera.open throws a RuntimeException when the camera cannot be opened, and it passes
        // straight to the caller.
        final Camera opened = Camera.open(cameraId);
        final Camera.Parameters parameters = opened.getParameters();
        // Example: a request of 1024x768 against supported sizes 1280x720 (difference 256+48=304)
        // and 960x720 (64+48=112) picks 960x720.
        previewSize = closestSize(parameters.getSupportedPreviewSizes(),
                requestedPreviewWidth, requestedPreviewHeight);
        parameters.setPreviewSize(previewSize.width, previewSize.height);
        // Runs only when the builder set a picture size; otherwise the camera's default picture
        // size stays.
        if (requestedPictureWidth > 0) {
            final Camera.Size pictureSize = closestSize(parameters.getSupportedPictureSizes(),
                    requestedPictureWidth, requestedPictureHeight);
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        // Null when the camera reports no ranges, in which case the default range is left alone.
        final int[] fpsRange = closestFpsRange(parameters.getSupportedPreviewFpsRange());
        if (fpsRange != null) {
            parameters.setPreviewFpsRange(fpsRange[0], fpsRange[1]);
        }
        // NV21 matches the format each Frame declares in FrameCallback, so both must change
        // together.
        parameters.setPreviewFormat(ImageFormat.NV21);
        rotation = displayRotation(cameraId);
        // Display orientation turns only the on-screen preview; setRotation sets the orientation
        // of JPEGs from takePicture, and preview frames carry the rotation separately.
        opened.setDisplayOrientation(rotation);
        parameters.setRotation(rotation);
        // A mode the camera does not support is skipped silently instead of failing start.
        if (focusMode != null && contains(parameters.getSupportedFocusModes(), focusMode)) {
            parameters.setFocusMode(focusMode);
        }
        if (flashMode != null && contains(parameters.getSupportedFlashModes(), flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        // Everything chosen above reaches the camera in this one setParameters call.
        opened.setParameters(parameters);

        // A fresh executor is needed on each start because stop shuts the previous one down.
        frameExecutor = Executors.newSingleThreadExecutor();
        opened.setPreviewCallback(new FrameCallback());
        try {
            opened.setPreviewDisplay(holder);
        } catch (final IOException e) {
            // The camera is released before rethrowing so it does not stay open, and the camera
            // field stays null, so a later start tries again.
            opened.release();
            throw e;
        }
        opened.startPreview();
        // Assigned only after the preview has started, so a failed start leaves the source in the
        // stopped state.
        camera = opened;
        return this;
    }

    /**
     * Stops the preview and frees the camera; the source can be started again.
     */
    public synchronized void stop() {
        if (camera != null) {
            camera.stopPreview();
            // The preview callback is cleared before release so no frame is delivered from a
            // released camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
        if (frameExecutor != null) {
            // shutdown lets a frame already queued finish, so the detector can still receive one
            // frame after stop.
            frameExecutor.shutdown();
            frameExecutor = null;
        }
    }

    /**
     * Stops the camera and releases the detector; the source is not used again.
     */
    public void release() {
        // The camera is stopped first so no new frames are queued for the detector as it is
        // released.
        stop();
        detector.release();
    }

    /**
     * Not synchronized; it returns the last size chosen by start.
     */
    public Camera.Size getPreviewSize() {
        return previewSize;
    }

    public int getCameraFacing() {
        return facing;
    }

    public synchronized boolean isFocusModeSupported(String mode) {
        return camera != null && contains(camera.getParameters().getSupportedFocusModes(), mode);
    }

    /**
     * Switches focus mode; false when the camera is not started or lacks the mode.
     */
    public synchronized boolean setFocusMode(String mode) {
        // isFocusModeSupported also covers the not-started case; the nested call takes the same
        // monitor again, which Java allows.
        if (!isFocusModeSupported(mode)) {
            return false;
        }
        final Camera.Parameters parameters = camera.getParameters();
        parameters.setFocusMode(mode);
        camera.setParameters(parameters);
        // Remembered so that the next start applies this mode again.
        focusMode = mode;
        return true;
    }

    public String getFlashMode() {
        return flashMode;
    }

    /**
     * Switches flash mode; false when the camera is not started or lacks the mode.
     */
    public synchronized boolean setFlashMode(String mode) {
        // Same checks as for focus, written inline: the camera must be started and must list the
        // mode.
        if (camera == null || !contains(camera.getParameters().getSupportedFlashModes(), mode)) {
            return false;
        }
        final Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(mode);
        camera.setParameters(parameters);
        flashMode = mode;
        return true;
    }

    /**
     * Does nothing, and never calls back, when the camera is not started.
     */
    public synchronized void autoFocus(final CameraSourceAutoFocusCallback callback) {
        if (camera != null) {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, Camera camera) {
                    callback.onAutoFocus(success);
                }
            });
        }
    }

    /**
     * Takes a JPEG picture; the callback gets its bytes, or an error when the camera is not
     * started or fails. The preview goes on afterwards.
     */
    public synchronized void takePicture(Camera.ShutterCallback shutter,
                                         final CameraSourcePictureCallback callback) {
        if (camera == null) {
            // Reported at once on the calling thread when there is no camera.
            callback.onPictureError();
            return;
        }
        try {
            // The raw-image callback is null, so only the JPEG callback receives data.
            camera.takePicture(shutter, null, new Camera.PictureCallback() {
                @Override
                public void onPictureTaken(byte[] data, Camera taken) {
                    if (data == null) {
                        callback.onPictureError();
                    } else {
                        callback.onPictureTaken(data);
                    }
                    // The preview stops after a picture and is restarted here under the source's
                    // lock, and only if stop has not released the camera meanwhile.
                    synchronized (CameraSource.this) {
                        if (camera != null) {
                            camera.startPreview();
                        }
                    }
                }
            });
        } catch (final RuntimeException e) {
            // takePicture throws a RuntimeException when it cannot start a capture, for example
            // with no preview running; this is reported as a picture error.
            callback.onPictureError();
        }
    }

    private static int findCamera(int facing) {
        final Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the first match in camera index order, or -1 when none matches.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sizes are compared in landscape, the camera's own orientation.
     */
    private static Camera.Size closestSize(List<Camera.Size> sizes, int width, int height) {
        // Requests are turned to landscape first, so 768x1024 is treated the same as 1024x768; an
        // empty list returns null.
        final int longSide = Math.max(width, height);
        final int shortSide = Math.min(width, height);
        Camera.Size best = null;
        int bestDiff = Integer.MAX_VALUE;
        for (Camera.Size size : sizes) {
            // The distance is the sum of both side differences, with no weight on aspect ratio,
            // and on a tie the earlier size is kept.
            final int diff = Math.abs(size.width - longSide) + Math.abs(size.height - shortSide);
            if (diff < bestDiff) {
                best = size;
                bestDiff = diff;
            }
        }
        return best;
    }

    private int[] closestFpsRange(List<int[]> ranges) {
        // Example: 30f becomes 30000; range [15000, 30000] scores 15000 and [30000, 30000] scores
        // 0, so the fixed 30 fps range wins.
        final int fps = (int) (requestedFps * 1000f);
        int[] best = null;
        int bestDiff = Integer.MAX_VALUE;
        if (ranges != null) {
            for (int[] range : ranges) {
                // Both ends are compared with the target, so a narrow range at the target beats a
                // wide one that merely contains it.
                final int diff = Math.abs(fps - range[Camera.Parameters.PREVIEW_FPS_MIN_INDEX])
                        + Math.abs(fps - range[Camera.Parameters.PREVIEW_FPS_MAX_INDEX]);
                if (diff < bestDiff) {
                    best = range;
                    bestDiff = diff;
                }
            }
        }
        return best;
    }

    /**
     * Combines the screen's rotation with the sensor's mounting angle to get the clockwise degrees
     * the preview must turn.
     */
    private int displayRotation(int cameraId) {
        final WindowManager windowManager =
                (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        final Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The front image is mirrored, so the sum is negated. Example: sensor 270 and display
            // 0 give (360 - 270) % 360 = 90.
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        // Example: back sensor 90 with the display turned 90 gives 0, and with the display at 0 it
        // gives 90.
        return (info.orientation - degrees + 360) % 360;
    }

    private static boolean contains(List<String> modes, String mode) {
        // The camera reports null lists for unsupported features, and these count as not
        // containing the mode.
        return modes != null && modes.contains(mode);
    }

    /**
     * Hands preview frames to the detector on its own thread, dropping frames while it is busy.
     */
    private final class FrameCallback implements Camera.PreviewCallback {
        @Override
        public void onPreviewFrame(final byte[] data, Camera previewCamera) {
            // Read once; it is null after stop, and late frames are then dropped.
            final ExecutorService executor = frameExecutor;
            // compareAndSet claims the busy flag atomically, so only one frame at a time gets past
            // this check.
            if (data == null || executor == null || !frameBusy.compareAndSet(false, true)) {
                return;
            }
            // Width and height come from previewSize, which must match the preview that start
            // configured.
            final Frame frame = new Frame.Builder()
                    .setImageData(ByteBuffer.wrap(data), previewSize.width, previewSize.height,
                            ImageFormat.NV21)
                    .setId(frameId++)
                    .setTimestampMillis(System.currentTimeMillis())
                    .setRotation(rotation / 90)
                    .build();
            executor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        detector.receiveFrame(frame);
                    } finally {
                        // Cleared in finally so the flag is freed even when the detector throws;
                        // otherwise every later frame would be dropped.
                        frameBusy.set(false);
                    }
                }
            });
        }
    }

    public interface CameraSourceAutoFocusCallback {
        void onAutoFocus(boolean success);
    }

    public interface CameraSourcePictureCallback {
        void onPictureTaken(byte[] data);

        void onPictureError();
    }

    /**
     * All setters write into one source created in the constructor, so build returns that same
     * object every time.
     */
    public static final class CameraSourceBuilder {
        private final CameraSource source;

        public CameraSourceBuilder(Context context, Detector<?> detector) {
            source = new CameraSource(context, detector);
        }

        public CameraSourceBuilder setFacing(int facing) {
            source.facing = facing;
            return this;
        }

        public CameraSourceBuilder setRequestedPreviewSize(int width, int height) {
            source.requestedPreviewWidth = width;
            source.requestedPreviewHeight = height;
            return this;
        }

        public CameraSourceBuilder setRequestedPictureSize(int width, int height) {
            source.requestedPictureWidth = width;
            source.requestedPictureHeight = height;
            return this;
        }

        public CameraSourceBuilder setRequestedFps(float fps) {
            source.requestedFps = fps;
            return this;
        }

        public CameraSourceBuilder setFocusMode(String mode) {
            source.focusMode = mode;
            return this;
        }

        public CameraSourceBuilder setFlashMode(String mode) {
            source.flashMode = mode;
            return this;
        }

        public CameraSource build() {
            return source;
        }
    }
}
