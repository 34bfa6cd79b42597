/*
 * The detector's MultiProcessor calls create once for each newly seen barcode. Each barcode gets
 * its own BarcodeGraphic and BarcodeTracker, which share one overlay and one color. The listener
 * receives the tracker before it is returned to the detector, so it can attach a BarcodeListener
 * before any tracking callback runs.
 */
package me.branevex.app.android.prod.ui.fragments.camera.barcode;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.google.android.gms.vision.MultiProcessor;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.ui.fragments.camera.barcode.listener.BarcodeTrackerListener;
import me.branevex.app.android.prod.ui.fragments.camera.preview.GraphicOverlay;

/**
 * Makes a tracker with its overlay graphic for each barcode the detector finds, and hands each
 * new tracker to the listener.
 */
public final class BarcodeProcessor implements MultiProcessor.Factory<Barcode> {

    private final BarcodeTrackerListener listener;
    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final int color;

    public BarcodeProcessor(BarcodeTrackerListener listener,
                            GraphicOverlay<BarcodeGraphic> overlay,
                            Context context) {
        this.listener = listener;
        this.overlay = overlay;
        // Resolved once here, so create, which runs for every barcode, never touches the context.
        this.color = ContextCompat.getColor(context, R.color.primary);
    }

    @Override
    public Tracker<Barcode> create(Barcode barcode) {
        final BarcodeTracker tracker = new BarcodeTracker(overlay, new BarcodeGraphic(overlay, color));
        // Called before the tracker is returned, so the listener can set the tracker's
        // BarcodeListener before onNewItem fires.
        listener.onNewTracker(tracker);
        return tracker;
    }
}
