/*
 * The vision library calls onNewItem once when a barcode id first appears. It then calls onUpdate
 * for every frame where the barcode is found, onMissing when a frame lacks it, and onDone when
 * tracking ends. onNewItem passes the raw value to the listener through a main-looper handler.
 * onUpdate adds or re-adds the graphic and moves it, while onMissing and onDone take it off the
 * overlay.
 */
package me.branevex.app.android.prod.ui.fragments.camera.barcode;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Tracker;
import com.google.android.gms.vision.barcode.Barcode;

import me.branevex.app.android.prod.ui.fragments.camera.barcode.listener.BarcodeListener;
import me.branevex.app.android.prod.ui.fragments.camera.preview.GraphicOverlay;

/**
 * Follows one detected barcode: shows its graphic while it is in view and tells the listener its
 * value once, on the main thread, when it first appears.
 */
public final class BarcodeTracker extends Tracker<Barcode> {

    private final GraphicOverlay<BarcodeGraphic> overlay;
    private final BarcodeGraphic graphic;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile because setListener writes it and the posted runnable reads it on the main thread.
     */
    private volatile BarcodeListener listener;

    BarcodeTracker(GraphicOverlay<BarcodeGraphic> overlay, BarcodeGraphic graphic) {
        this.overlay = overlay;
        this.graphic = graphic;
    }

    public void setListener(BarcodeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onNewItem(int id, final Barcode item) {
        // Posting moves the listener call onto the main thread. The listener is read when the
        // runnable runs, so one set or cleared in between is the one used, and a null listener
        // drops the value.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                final BarcodeListener current = listener;
                if (current != null) {
                    current.onNewBarcode(item.rawValue);
                }
            }
        });
    }

    @Override
    public void onUpdate(Detector.Detections<Barcode> detections, Barcode item) {
        // Adding on every update adds no duplicates because the overlay keeps a set; it also
        // brings the graphic back after onMissing removed it.
        overlay.add(graphic);
        graphic.updateItem(item);
    }

    @Override
    public void onMissing(Detector.Detections<Barcode> detections) {
        // Hides the outline while the barcode is out of view; the next onUpdate shows it again.
        overlay.remove(graphic);
    }

    @Override
    public void onDone() {
        overlay.remove(graphic);
    }
}
