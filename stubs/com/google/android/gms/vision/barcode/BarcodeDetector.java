// Stand-in for Google Play services Vision's BarcodeDetector (com.google.android.gms.vision.barcode),
// which can't be had here. The barcode decoder is a device service that isn't present, so the
// detector is not operational and finds nothing in a frame.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;

public final class BarcodeDetector extends Detector<Barcode> {
    private BarcodeDetector() {
    }

    @Override
    public SparseArray<Barcode> detect(Frame frame) {
        return new SparseArray<>();
    }

    @Override
    public boolean isOperational() {
        return false;
    }

    public static final class Builder {
        private int formats;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            // Kept but never used by build; Play services Vision limits detection to these
            // formats.
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            return new BarcodeDetector();
        }
    }
}
