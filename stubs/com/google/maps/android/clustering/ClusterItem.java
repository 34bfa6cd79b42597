// Stand-in for android-maps-utils' ClusterItem (com.google.maps.android.clustering), which can't be
// had here: something with a place on the map.
package com.google.maps.android.clustering;

import com.google.android.gms.maps.model.LatLng;

public interface ClusterItem {
    LatLng getPosition();
}
