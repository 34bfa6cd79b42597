/*
 * Cluster manager for store map items. After its own re-clustering on camera idle, it passes the
 * map to every registered listener so each can react to the new viewport.
 */
package me.branevex.app.android.prod.ui.map;

import android.content.Context;

import com.google.android.gms.maps.GoogleMap;
import com.google.maps.android.MarkerManager;
import com.google.maps.android.clustering.ClusterManager;

import java.util.ArrayList;
import java.util.List;

public final class StoreClusterManager extends ClusterManager<StoreMapItem> {
    private final GoogleMap map;
    private final List<OnCameraChangeListener> listeners;

    StoreClusterManager(Context context, GoogleMap map) {
        // Creates its own MarkerManager bound to the same map.
        this(context, map, new MarkerManager(map));
    }

    StoreClusterManager(Context context, GoogleMap map, MarkerManager markerManager) {
        super(context, map, markerManager);
        this.map = map;
        listeners = new ArrayList<>();
    }

    @Override
    public void onCameraIdle() {
        // The superclass runs first, so clustering starts before listeners see the camera change.
        super.onCameraIdle();
        for (OnCameraChangeListener listener : listeners) {
            listener.onCameraChange(map);
        }
    }

    void addOnCameraChangeListener(OnCameraChangeListener listener) {
        // Null listeners are dropped; duplicates are kept and notified once per registration.
        if (listener != null) {
            this.listeners.add(listener);
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(GoogleMap map);
    }
}
