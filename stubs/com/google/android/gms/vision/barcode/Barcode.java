// Stand-in for Google Play services Vision's Barcode (com.google.android.gms.vision.barcode), which
// can't be had here: one read barcode.
package com.google.android.gms.vision.barcode;

import android.graphics.Rect;

public class Barcode {
    public static final int QR_CODE = 256;

    public int format;
    public String rawValue;
    public String displayValue;
    public Rect boundingBox = new Rect();

    public Rect getBoundingBox() {
        return boundingBox;
    }
}
