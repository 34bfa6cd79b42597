// Stand-in for Google Play services Maps' Marker (com.google.android.gms.maps.model), which can't be
// had here: a marker the map holds until it is removed.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Marker {
    private final List<Marker> owner;
    /**
     * Holds the options object itself, so later changes to it show in this marker, unlike Maps,
     * where a marker keeps its own state after addMarker.
     */
    private final MarkerOptions options;

    /** owner is the map's list of markers, which remove takes this one out of. */
    public Marker(List<Marker> owner, MarkerOptions options) {
        this.owner = owner;
        this.options = options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public BitmapDescriptor getIcon() {
        return options.getIcon();
    }

    public void remove() {
        owner.remove(this);
    }
}
