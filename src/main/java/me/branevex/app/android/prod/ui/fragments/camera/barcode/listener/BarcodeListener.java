/*
 * BarcodeTracker calls this on the main thread with the barcode's raw value.
 */
package me.branevex.app.android.prod.ui.fragments.camera.barcode.listener;

/**
 * Hears the value of a barcode that came into view.
 */
public interface BarcodeListener {
    void onNewBarcode(String barcode);
}
