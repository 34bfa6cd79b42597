// Stand-in for Google Play services Maps' CameraPosition (com.google.android.gms.maps.model), which
// can't be had here: where the camera looks and how close.
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
