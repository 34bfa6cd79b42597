// Stand-in for Google Play services Places' Place (com.google.android.gms.location.places), which
// can't be had here: a chosen place.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    LatLng getLatLng();

    CharSequence getAddress();
}
