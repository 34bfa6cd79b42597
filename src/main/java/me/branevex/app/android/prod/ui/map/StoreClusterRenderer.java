/*
 * Draws each store item as a pin with its own icon, title and snippet. Markers stop grouping into
 * clusters once the camera reaches zoom level 13 or closer.
 */
package me.branevex.app.android.prod.ui.map;

import android.content.Context;

import java.util.Set;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;

final class StoreClusterRenderer extends DefaultClusterRenderer<StoreMapItem> {
    private float zoom;
    private final GoogleMap map;

    StoreClusterRenderer(Context context, GoogleMap map, ClusterManager<StoreMapItem> clusterManager) {
        super(context, map, clusterManager);
        this.map = map;
    }

    @Override
    public void onClustersChanged(Set<? extends Cluster<StoreMapItem>> clusters) {
        // Zoom is captured here, before the superclass renders the new clusters, so
        // shouldRenderAsCluster sees the zoom of this update.
        zoom = map.getCameraPosition().zoom;
        super.onClustersChanged(clusters);
    }

    @Override
    protected void onBeforeClusterItemRendered(StoreMapItem item, MarkerOptions markerOptions) {
        markerOptions.icon(item.getPinBitmap()).title(item.getTitle()).snippet(item.getDescription());
    }

    @Override
    protected boolean shouldRenderAsCluster(Cluster<StoreMapItem> cluster) {
        // At zoom 12.9 the default cluster rule applies; at 13 or above every cluster is drawn as
        // separate pins.
        return zoom < 13 && super.shouldRenderAsCluster(cluster);
    }
}
