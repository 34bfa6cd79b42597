// Stand-in for android-maps-utils' MarkerManager (com.google.maps.android), which can't be had here:
// the map whose markers the cluster manager's renderer draws.
package com.google.maps.android;

import com.google.android.gms.maps.GoogleMap;

public class MarkerManager {
    private final GoogleMap map;

    public MarkerManager(GoogleMap map) {
        this.map = map;
    }
}
