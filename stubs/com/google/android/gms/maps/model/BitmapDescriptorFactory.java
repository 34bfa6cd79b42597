// Stand-in for Google Play services Maps' BitmapDescriptorFactory (com.google.android.gms.maps.model),
// which can't be had here.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromBitmap(Bitmap image) {
        if (image == null) {
            throw new IllegalArgumentException("image must not be null");
        }
        return new BitmapDescriptor(image);
    }
}
