/*
 * Runs a camera screen that scans barcodes from the live preview and also lets the user take a
 * photo, or pick a JPEG from the gallery when the camera fails; picture paths and barcodes are
 * handed to the host activity through CameraListener. onViewCreated builds the barcode detector
 * and the CameraSource, onStart hands the source to the preview, onStop stops the preview and
 * onDestroy releases it, so the source must exist before the first onStart. Once the preview
 * reports ready, taps and the frame trigger auto focus, and ContinuousAutoFocusCallback then keeps
 * re-arming it. Captured bytes and gallery URIs are turned into file paths on background
 * AsyncTasks, and both delivery methods check isAdded() because those results can arrive after the
 * fragment is detached. A one-shot timer removes the advice view after six seconds.
 */
package me.branevex.app.android.prod.ui.fragments.camera;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.util.CurrencyFormat;
import me.branevex.app.android.prod.domain.util.TempFiles;
import me.branevex.app.android.prod.ui.format.FinishActivityListener;
import me.branevex.app.android.prod.ui.format.MessageBuilder;
import me.branevex.app.android.prod.ui.features.camera.OnboardingCameraActivity;
import me.branevex.app.android.prod.ui.fragments.camera.barcode.BarcodeGraphic;
import me.branevex.app.android.prod.ui.fragments.camera.barcode.BarcodeProcessor;
import me.branevex.app.android.prod.ui.fragments.camera.barcode.BarcodeTracker;
import me.branevex.app.android.prod.ui.fragments.camera.barcode.listener.BarcodeListener;
import me.branevex.app.android.prod.ui.fragments.camera.barcode.listener.BarcodeTrackerListener;
import me.branevex.app.android.prod.ui.fragments.camera.preview.CameraSource;
import me.branevex.app.android.prod.ui.fragments.camera.preview.CameraSourcePreview;
import me.branevex.app.android.prod.ui.fragments.camera.preview.GraphicOverlay;
import me.branevex.app.android.prod.util.DeviceUtil;
import me.branevex.app.android.prod.util.TextViewUtil;

@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1)
public final class CameraFragment
        extends Fragment {

    // Constants
    private static final String TAG = CameraFragment.class.getSimpleName();

    // Views
    @BindView(R.id.camera_fragment_source_preview)
    CameraSourcePreview preview;
    @BindView(R.id.camera_fragment_graphic_overlay)
    GraphicOverlay<BarcodeGraphic> graphicOverlay;
    @BindView(R.id.fragment_camera_minimum_value_text)
    TextView minimumValueText;
    @BindView(R.id.camera_fragment_help)
    ImageView helpImage;
    @BindView(R.id.fragment_camera_close)
    ImageView closeImage;
    @BindView(R.id.fragment_camera_photo_frame)
    View cameraFrame;
    @BindView(R.id.camera_fragment_take_picture)
    ImageView pictureImage;
    @BindView(R.id.fragment_camera_layout)
    ViewGroup cameraLayout;
    @BindView(R.id.camera_fragment_flash)
    ImageView flashImageView;

    /**
     * Created only once the preview is ready; until then the root view has no touch listener, so
     * taps do nothing.
     */
    private GestureDetector gestureDetector;

    /**
     * Built in setupBarcodeDetector and set to null if starting it fails; every entry point checks
     * for null, so a failed camera turns focus, flash and capture into no-ops.
     */
    private CameraSource cameraSource;

    /**
     * The tracker whose listener currently reports barcodes; BarcodeTrackerListenerImpl replaces
     * it each time the processor creates a new one.
     */
    private BarcodeTracker barcodeTracker;

    /**
     * Non-null once the camera error layout has been added; showCameraError uses it to add that
     * layout at most once.
     */
    private View errorView;

    private double minimumValue;
    /**
     * Created in onViewCreated; onPause and onResume dereference it, so they depend on the view
     * having been created first.
     */
    private FadeOutTask adviceTimer;

    /**
     * The value is kept only in the field and is read once, in setupButtons, where it is formatted
     * as currency for minimumValueText.
     */
    public static CameraFragment newInstance(final double minimumValue) {
        final CameraFragment result = new CameraFragment();
        result.minimumValue = minimumValue;
        return result;
    }

    // ==============================================================
    // CameraFragment.onCreateView override
    // ==============================================================

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater,
                             @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_camera, container, false);
    }

    // ==============================================================
    // CameraFragment.onViewCreated override
    // ==============================================================

    @Override
    public void onViewCreated(@NonNull final View view,
                              @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // Registered before the detector and source exist; touch handling and the preview controls
        // are wired only in onPreviewReady, while a camera exception swaps in the error layout.
        preview.setCameraSourceListener(new CameraSourcePreview.PreviewListener() {
            // ------------------------------------------------------
            // PreviewListener.onPreviewReady override
            // ------------------------------------------------------

            @Override
            public void onPreviewReady() {
                setupPreviewControls();
                gestureDetector = new GestureDetector(getActivity(), new TapListener());
                // Every touch on the root view goes through the gesture detector, so only a
                // confirmed single tap (TapListener) acts, and its return value decides whether
                // the event is consumed.
                view.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(final View view, final MotionEvent event) {
                        return gestureDetector.onTouchEvent(event);
                    }
                });
            }

            // ------------------------------------------------------
            // PreviewListener.onCameraException override
            // ------------------------------------------------------

            @Override
            public void onCameraException(@NonNull final Exception e) {
                showCameraError();
            }
        });

        // setupBarcodeDetector must build cameraSource here, before onStart calls
        // startCameraSource, or that start is skipped because the source is null.
        setupButtons();
        setupBarcodeDetector();
        startAdviceTimer();
    }

    private void setupButtons() {
        minimumValueText.setText(CurrencyFormat.formatCurrency(minimumValue));
        helpImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                OnboardingCameraActivity.startForHelp(getActivity());
            }
        });
        closeImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Closing finishes the whole host activity rather than removing only this
                // fragment.
                getActivity().finish();
            }
        });
    }

    // ==============================================================
    // CameraFragment.onActivityResult override
    // ==============================================================

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code GalleryClickListener passes to startActivityForResult; only a
        // successful pick with that code starts copying the chosen URI.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            new GalleryPathTask().execute(data.getData());
        }
    }

    /**
     * Runs only after the preview reports ready, so the capture, flash and frame controls have no
     * effect before the camera is running.
     */
    private void setupPreviewControls() {
        // isAdded() guards every UI step that needs the fragment attached; callbacks can arrive after it
        // has left its activity.
        if (isAdded()) {
            autoFocus();

            // A tap on the frame first switches the source to auto focus mode and focuses only if
            // setFocusMode reports success.
            cameraFrame.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    if (cameraSource != null && cameraSource.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)) {
                        autoFocus();
                    }
                }
            });

            pictureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    takePicture();
                }
            });

            helpImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    OnboardingCameraActivity.startForHelp(getActivity());
                }
            });

            flashImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toggleFlash();
                }
            });
        }
    }

    /**
     * For example, a flash mode of off turns the flash on, while on, any other mode, or null turns
     * it off, because equals is called on the constant.
     */
    private void toggleFlash() {
        if (cameraSource == null) {
            return;
        }
        if (Camera.Parameters.FLASH_MODE_OFF.equals(cameraSource.getFlashMode())) {
            turnFlashOn();
        } else {
            turnFlashOff();
        }
    }

    private void turnFlashOff() {
        cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        final Resources r = getResources();
        DrawableCompat.setTint(DrawableCompat.wrap(r.getDrawable(R.drawable.ic_flash_disabled)),
                r.getColor(android.R.color.white));
        flashImageView.setImageResource(R.drawable.ic_flash_disabled);
    }

    /**
     * Shows the on state by tinting a wrapped copy of the same disabled icon with
     * flash_enabled_tint instead of loading a different image.
     */
    private void turnFlashOn() {
        cameraSource.setFlashMode(Camera.Parameters.FLASH_MODE_ON);
        final Resources r = getResources();
        Drawable d = DrawableCompat.wrap(r.getDrawable(R.drawable.ic_flash_disabled));
        DrawableCompat.setTint(d, r.getColor(R.color.flash_enabled_tint));
        flashImageView.setImageDrawable(d);
    }

    private void takePicture() {
        capturePicture();
    }

    /**
     * Starts the one-shot six-second timer that removes the advice view with a fade.
     */
    private void startAdviceTimer() {
        adviceTimer = new FadeOutTask(getActivity());
        adviceTimer.scheduleHide();
    }

    @SuppressLint("InlinedApi")
    private void setupBarcodeDetector() {
        final Context context = getActivity().getApplicationContext();

        // New barcode detector
        final BarcodeDetector detector = new BarcodeDetector.Builder(context)
                .setBarcodeFormats(256)
                .build();

        // Set processor
        final BarcodeProcessor processor = new BarcodeProcessor(
                new BarcodeTrackerListenerImpl(), graphicOverlay, context);
        // MultiProcessor gives each detected barcode its own tracker from BarcodeProcessor;
        // BarcodeTrackerListenerImpl then moves the listener to the newest one.
        detector.setProcessor(new MultiProcessor.Builder<>(processor).build());

        // Check operational
        if (!detector.isOperational()) {
            // A non-operational detector is only logged; setup continues and the camera source is
            // still built.
            AnalyticsTracker.log(TAG, "Barcode detector is not operational.",
                    new Exception("Barcode detector is not operational."));
        } else {
            AnalyticsTracker.log(TAG, "Barcode detector operational");
        }

        int previewWidth, previewHeight, pictureWidth, pictureHeight;
        // Low-memory devices request 600x800 for both preview and picture; others request a
        // 1224x1632 preview and a 2448x3264 picture, twice the preview in each dimension.
        if (DeviceUtil.isLowMemoryDevice(getContext())) {
            previewWidth = 600;
            previewHeight = 800;
            pictureWidth = 600;
            pictureHeight = 800;

        } else {
            previewWidth = 1224;
            previewHeight = 1632;
            pictureWidth = 2448;
            pictureHeight = 3264;
        }

        // Starts in auto focus with flash off at 15 frames per second; toggleFlash and the frame
        // tap change those modes later.
        cameraSource = new CameraSource.CameraSourceBuilder(context, detector)
                .setFacing(0)
                .setRequestedPreviewSize(previewWidth, previewHeight)
                .setRequestedPictureSize(pictureWidth, pictureHeight)
                .setRequestedFps(15f)
                .setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO)
                .setFlashMode(Camera.Parameters.FLASH_MODE_OFF)
                .build();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A pause cancels the timer, so after any pause the advice is removed here at once,
        // without the fade; if it is already gone, hideAdvice finds nothing and does nothing.
        if (adviceTimer.isCancelled()) {
            adviceTimer.hideAdvice(false);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every onStart, so after onStop has stopped the preview, coming back restarts it
        // with the same source.
        startCameraSource();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (preview != null) {
            // Only stops the preview here; releasing waits for onDestroy.
            preview.stop();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        adviceTimer.cancelHide();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (preview != null) {
            preview.release();
        }
    }

    /**
     * Starts the camera source, if it exists.
     */
    @SuppressWarnings("MissingPermission")
    private void startCameraSource() throws SecurityException {
        if (cameraSource != null) {
            try {
                preview.start(cameraSource, graphicOverlay);
            } catch (final Exception e) {
                // Any exception from start releases and discards the source, so focus, flash and
                // capture become no-ops, and the error layout is shown instead.
                AnalyticsTracker.log(TAG, "Unable to start camera source.", e);
                cameraSource.release();
                cameraSource = null;

                // Show error
                showCameraError();
            }
        }
    }

    /**
     * The tap position is ignored: any confirmed single tap refocuses, and returning true marks
     * the tap as handled.
     */
    private boolean handleTap(final float rawX, final float rawY) {
        autoFocus();
        return true;
    }

    protected void autoFocus() {
        // Does nothing when the camera source is null, as it is after a failed start.
        if (cameraSource != null && cameraSource.isFocusModeSupported(Camera.Parameters.FOCUS_MODE_AUTO)) {
            try {
                // Each focus request passes a ContinuousAutoFocusCallback that schedules the next
                // request, so one call here starts a repeating focus loop.
                cameraSource.autoFocus(new ContinuousAutoFocusCallback());
            } catch (final Exception e) {
                AnalyticsTracker.log(TAG, "Auto focus failed", e);
            }
        }
    }

    private File createPictureFile()
            throws IOException {
        // Names the file by the current time in milliseconds inside the app's private files
        // directory; the file itself comes into being when PictureSaveTask opens it for writing.
        return new File(getActivity().getFilesDir(), generateFileName());
    }

    private String generateFileName() {
        return String.valueOf(System.currentTimeMillis());
    }

    private void showCameraError() {
        // Skipped when detached or when the error layout is already shown, so a preview exception
        // and a failed start together add it only once.
        if (isAdded() && errorView == null) {
            hideCameraFrame();

            // Inflate error view
            final LayoutInflater inflater = LayoutInflater.from(getActivity());
            // Inflated against cameraLayout for its layout parameters but not attached, then added
            // explicitly at the end.
            errorView = inflater.inflate(
                    R.layout.include_camera_error, cameraLayout, false);

            // Bind gallery button to open gallery
            View button = errorView.findViewById(R.id.camera_error_gallery_button);
            button.setOnClickListener(new GalleryClickListener());

            // Bind reset password button to finish activity
            TextView skip = errorView.findViewById(R.id.login_button_reset_password);
            TextViewUtil.underline(skip);
            // This button finishes the host activity, while the gallery button starts the picker
            // whose result arrives in onActivityResult.
            skip.setOnClickListener(new FinishActivityListener(getActivity()));

            // Show
            cameraLayout.addView(errorView);
        }
    }

    private void deliverNewPicture(final String path) {
        // The cast requires the host activity to implement CameraListener; otherwise it throws
        // ClassCastException.
        if (isAdded()) {
            ((CameraListener) getActivity()).onNewPicture(path);
        }
    }

    private void deliverNewBarcode(final String barcode) {
        if (isAdded()) {
            ((CameraListener) getActivity()).onNewBarcode(barcode);
        }
    }

    private void capturePicture() {
        if (cameraSource != null) {
            cameraSource.takePicture(null, new PictureCallbackImpl());
        }
    }

    protected void hideCameraFrame() {
        // Posting to the UI thread lets this be called from any thread, such as the barcode
        // listener.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final View view = getView();
                assert view != null;

                if (cameraFrame != null) {
                    cameraFrame.setVisibility(View.GONE);
                }
            }
        });
    }

    private void showPictureError() {
        // Shown both when saving a captured picture fails and when copying a gallery picture
        // fails.
        final MessageBuilder dialog = new MessageBuilder(getActivity());
        dialog.addLine(getString(R.string.error_processing_picture_message));
        dialog.show();
    }

    // ==============================================================
    // Inner classes
    // ==============================================================

    private class GalleryClickListener
            implements View.OnClickListener {

        @Override
        public void onClick(final View view) {
            // Asks for any JPEG content; the result returns to onActivityResult with request code
            // 100.
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/jpeg");
            startActivityForResult(intent, 100);
        }
    }

    /**
     * One-shot TimerTask that owns its Timer: scheduleHide runs run() on the timer's background
     * thread after 6000 ms, and cancelHide stops the timer and records the cancellation for
     * onResume.
     */
    private static class FadeOutTask
            extends TimerTask {

        // ==============================================================
        // Properties
        // ==============================================================

        private Activity activity;
        private Timer timer;
        /**
         * Set only by cancelHide, and stays true even when the task had already run before the
         * cancel.
         */
        private boolean cancelled;

        FadeOutTask(@NonNull final Activity activity) {
            this.activity = activity;
            this.timer = new Timer();
            this.cancelled = false;
        }

        public void scheduleHide() {
            // A TimerTask can be scheduled only once, so scheduleHide must be called a single time
            // per instance.
            timer.schedule(this, 6000);
        }

        void cancelHide() {
            timer.cancel();
            cancelled = true;
        }

        boolean isCancelled() {
            return cancelled;
        }

        void hideAdvice(final boolean animate) {
            // Views are looked up in the activity on each call; if the advice view has already
            // been removed, nothing happens.
            final View advice = activity.findViewById(R.id.qr_code_advice);
            if (advice != null) {
                final ViewGroup root = activity.findViewById(R.id.fragment_camera_root);
                // run() calls this on the timer thread, so the view changes are posted to the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (animate) {
                            final Animation fadeOut = AnimationUtils.loadAnimation(activity,
                                    android.R.anim.fade_out);
                            advice.startAnimation(fadeOut);
                        }
                        root.removeView(advice);
                    }
                });
            }
        }

        @Override
        public void run() {
            hideAdvice(true);
        }
    }

    /**
     * Writes captured bytes to a file off the main thread: onPreExecute overlays a progress view,
     * doInBackground returns the file's absolute path or null, and onPostExecute passes that to
     * onPictureSaved.
     */
    private final class PictureSaveTask
            extends AsyncTask<byte[], Void, String> {

        // ==============================================================
        // Properties
        // ==============================================================

        private View progressView;

        @Override
        protected String doInBackground(final byte[]... data) {
            return savePicture(data);
        }

        @Override
        protected void onPostExecute(final String path) {
            onPictureSaved(path);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView = getActivity().getLayoutInflater()
                    .inflate(R.layout.include_progress_camera, cameraLayout, false);
            cameraLayout.addView(progressView);
        }

        protected String savePicture(final byte[]... data) {
            String result;

            try {
                // Create pic file and save
                File picFile = createPictureFile();
                // Only data[0] is written, and the path is returned only after the stream has
                // closed without error.
                final FileOutputStream fos = new FileOutputStream(picFile);
                fos.write(data[0]);
                fos.close();

                // Generate paths
                result = picFile.getAbsolutePath();
            } catch (final Exception e) {
                // Any failure, from creating the file to writing it, yields null, which
                // onPictureSaved turns into the error dialog.
                AnalyticsTracker.log(TAG, "Error accessing picture file", e);
                result = null;
            }
            return result;
        }

        protected void onPictureSaved(final String path) {
            super.onPostExecute(path);
            // If the fragment is detached by the time the save finishes, the result is dropped.
            if (isAdded()) {
                if (path != null) {
                    deliverNewPicture(path);
                    cameraLayout.removeView(progressView);

                } else {
                    showPictureError();
                }
            }
        }
    }

    /**
     * Same flow as PictureSaveTask for a gallery pick: the chosen URI is copied into the cache by
     * TempFiles and the copy's path is delivered.
     */
    private final class GalleryPathTask
            extends AsyncTask<Uri, Void, String> {

        // ==============================================================
        // Properties
        // ==============================================================

        private View progressView;

        @Override
        protected String doInBackground(final Uri... uris) {
            return extractPath(uris);
        }

        @Override
        protected void onPostExecute(final String path) {
            onPathResolved(path);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressView = getActivity().getLayoutInflater()
                    .inflate(R.layout.include_progress_camera, cameraLayout, false);
            cameraLayout.addView(progressView);
        }

        protected String extractPath(final Uri... uris) {
            String result;

            try {
                // Copy the picked picture into a file
                final Uri uri = uris[0];
                // The URI's last path segment is passed as the name for the copy.
                final File picFile = TempFiles.copyUriToCacheFile(
                        uri, uri.getLastPathSegment(), getActivity());

                result = picFile.getPath();
            } catch (final Exception e) {
                AnalyticsTracker.log(TAG, "Error creating temporary file from gallery pictyre",
                        new IllegalStateException());
                // Any failure yields null, which onPathResolved turns into the error dialog.
                result = null;
            }
            return result;
        }

        protected void onPathResolved(final String path) {
            super.onPostExecute(path);
            if (isAdded()) {
                if (path != null) {
                    deliverNewPicture(path);
                    cameraLayout.removeView(progressView);

                } else {
                    showPictureError();
                }
            }
        }
    }

    /**
     * Must be implemented by the host activity; both delivery methods cast getActivity() to it,
     * and only while isAdded().
     */
    public interface CameraListener {

        /**
         * Receives either the absolute path of a saved capture or the path of a gallery picture
         * copied into the cache.
         */
        void onNewPicture(@NonNull final String path);

        void onNewBarcode(@NonNull final String barcode);
    }

    private final class BarcodeListenerImpl
            implements BarcodeListener {

        // ==============================================================
        // Overwritten methods
        // ==============================================================

        @Override
        public void onNewBarcode(final String barcode) {
            // Hiding is posted to the UI thread, so the frame may disappear after the barcode has
            // already been delivered.
            hideCameraFrame();
            deliverNewBarcode(barcode);
        }
    }

    private final class BarcodeTrackerListenerImpl
            implements BarcodeTrackerListener {

        // ==============================================================
        // Overwritten methods
        // ==============================================================

        @Override
        public void onNewTracker(final BarcodeTracker barcodeTracker) {
            // Detaches the previous tracker's listener first, so only the newest tracker reports
            // barcodes to the activity.
            if (CameraFragment.this.barcodeTracker != null) {
                CameraFragment.this.barcodeTracker.setListener(null);
            }

            CameraFragment.this.barcodeTracker = barcodeTracker;
            CameraFragment.this.barcodeTracker.setListener(new BarcodeListenerImpl());
        }
    }

    private class TapListener
            extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onSingleTapConfirmed(final MotionEvent e) {
            // handleTap always returns true, so the super call is never reached.
            return handleTap(e.getRawX(), e.getRawY()) || super.onSingleTapConfirmed(e);
        }
    }

    private class ContinuousAutoFocusCallback
            implements CameraSource.CameraSourceAutoFocusCallback {

        // ==============================================================
        // Overwritten methods
        // ==============================================================

        @Override
        public void onAutoFocus(final boolean success) {
            final View view = getView();
            if (view != null) {
                AnalyticsTracker.log(TAG, "ContinuousAutoFocusCallback, success=" + success);
                // A successful focus waits 3000 ms before refocusing and a failed one 1000 ms; the
                // loop stops once getView() is null, since nothing more is posted, or when
                // autoFocus finds no camera source.
                final int delay = success ? 3000 : 1000;
                view.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            AnalyticsTracker.log(TAG, "ContinuousAutoFocusCallback: scheduling autofocus");
                            autoFocus();
                        } catch (final Exception e) {
                            AnalyticsTracker.log(TAG, "Error applying continuous autofocus", e);
                        }
                    }
                }, delay);
            }
        }
    }

    private class PictureCallbackImpl
            implements CameraSource.CameraSourcePictureCallback {

        @Override
        public void onPictureTaken(final byte[] data) {
            // Runs on the thread pool executor, so a save does not wait behind other AsyncTasks on
            // the default serial executor.
            new PictureSaveTask()
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
        }

        @Override
        public void onPictureError() {
            // Camera capture errors appear as a long toast, and only while the fragment is
            // attached.
            if (isAdded()) {
                Toast.makeText(getActivity(), R.string.error_taking_picture, Toast.LENGTH_LONG).show();
            }
        }
    }
}
