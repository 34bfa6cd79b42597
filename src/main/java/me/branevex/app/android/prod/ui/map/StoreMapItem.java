/*
 * Immutable cluster item holding one store's map position, marker text and pin icon. The
 * clustering library reads its position; the renderer reads the title, description and icon.
 */
package me.branevex.app.android.prod.ui.map;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

class StoreMapItem implements ClusterItem {
    private final LatLng position;
    private final String title;
    private final String description;
    private final String brandName;
    private final BitmapDescriptor pinBitmap;

    /**
     * Arguments are assigned in a different order than they are listed, but each goes to its
     * matching field.
     */
    public StoreMapItem(LatLng position, String title, String description, String brandName, BitmapDescriptor pinBitmap) {
        this.title = title;
        this.description = description;
        this.brandName = brandName;
        this.pinBitmap = pinBitmap;
        this.position = position;
    }

    /**
     * Required by ClusterItem; clustering groups items by this position.
     */
    @Override
    public LatLng getPosition() {
        return this.position;
    }

    public String getTitle() {
        return this.title;
    }

    public String getDescription() {
        return this.description;
    }

    public BitmapDescriptor getPinBitmap() {
        return this.pinBitmap;
    }

    @Override
    public String toString() {
        // Lists all five fields in declaration order.
        return "StoreMapItem{"
                + "position=" + position
                + ", title='" + title + '\''
                + ", description='" + description + '\''
                + ", brandName='" + brandName + '\''
                + ", pinBitmap=" + pinBitmap
                + '}';
    }
}
