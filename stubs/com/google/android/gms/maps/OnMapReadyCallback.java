// Stand-in for Google Play services Maps' OnMapReadyCallback (com.google.android.gms.maps), which
// can't be had here.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
