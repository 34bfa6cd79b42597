/*
 * BarcodeProcessor calls onNewTracker for each new barcode before tracking starts, so the receiver
 * can attach a BarcodeListener.
 */
package me.branevex.app.android.prod.ui.fragments.camera.barcode.listener;

import me.branevex.app.android.prod.ui.fragments.camera.barcode.BarcodeTracker;

/**
 * Hears of each tracker made for a newly detected barcode.
 */
public interface BarcodeTrackerListener {
    void onNewTracker(BarcodeTracker barcodeTracker);
}
