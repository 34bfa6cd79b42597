/*
 * Puts stores on a Google map as clustered pins. The constructor wires a StoreClusterManager, a
 * StoreClusterRenderer and a zoom-in cluster click handler, and makes the manager the map's
 * camera-idle, marker-click and info-window listener. showStores adds each store whose position is
 * not yet shown, building a pin descriptor per image name, caching it and re-clustering after each
 * addition. Work stops once the fragment is no longer added to its activity.
 */
package me.branevex.app.android.prod.ui.map;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.ui.image.BitmapLoadListener;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;

/**
 * Helper that know how to add Stores
 * and manager Map actions.
 */
public class StoreMapView {
    /**
     * Maps a pin image name to the descriptor built from it, reused by later stores with the same
     * image.
     */
    private final Map<String, BitmapDescriptor> pinCache;
    private final Fragment fragment;
    private StoreClusterManager clusterManager;
    /**
     * Positions already handled; a second store at the same LatLng is skipped even if its name or
     * image differs.
     */
    private final HashSet<LatLng> renderedPositions;
    private ImageLoader imageLoader;

    public StoreMapView(GoogleMap googleMap, Fragment fragment, StoreClusterManager.OnCameraChangeListener cameraListener) {
        this.fragment = fragment;
        this.pinCache = new HashMap<>();
        FragmentActivity activity = fragment.getActivity();
        this.clusterManager = new StoreClusterManager(activity, googleMap);
        this.clusterManager.setRenderer(new StoreClusterRenderer(activity, googleMap, this.clusterManager));
        this.clusterManager.setOnClusterClickListener(new ClusterClickListener(googleMap));
        this.clusterManager.addOnCameraChangeListener(cameraListener);
        // The casts select the listener interfaces ClusterManager implements so it receives
        // camera, marker and info-window events. onCameraIdle is what reaches the camera listener.
        googleMap.setOnCameraIdleListener((GoogleMap.OnCameraIdleListener) this.clusterManager);
        googleMap.setOnMarkerClickListener((GoogleMap.OnMarkerClickListener) this.clusterManager);
        googleMap.setOnInfoWindowClickListener((GoogleMap.OnInfoWindowClickListener) this.clusterManager);
        this.clusterManager.cluster();
        this.renderedPositions = new HashSet<>();
        this.imageLoader = ImageLoaderProvider.get(fragment.getActivity());
    }

    public void showStores(List<Store> stores) {
        // Checked before getActivity, which returns null once the fragment is detached.
        if (fragment.isAdded()) {
            Resources resources = fragment.getActivity().getResources();
            int pinWidth = (int) resources.getDimension(R.dimen.map_pin_width);
            int pinHeight = (int) resources.getDimension(R.dimen.map_pin_height);
            for (final Store store : stores) {
                // Rechecked for each store, so the loop stops as soon as the fragment detaches.
                if (fragment.isAdded()) {
                    addPin(pinWidth, pinHeight, store);
                } else {
                    break;
                }
            }
        }
    }

    private void addPin(final int width, final int height, final Store store) {
        if (!renderedPositions.contains(store.getLatLng())) {
            // The position is marked before the pin exists, so a failed image load leaves it
            // marked and that store is not retried.
            renderedPositions.add(store.getLatLng());
            final String imageName = store.getMapPinImage();
            if (pinCache.containsKey(imageName)) {
                addMapItem(store, pinCache.get(imageName));
                // Clustering after each addition makes the new pin appear.
                clusterManager.cluster();
            } else if (fragment.isAdded()) {
                imageLoader.loadBitmap(imageName, width, height, new BitmapLoadListener() {
                    @Override
                    public void onBitmapLoaded(Bitmap bitmap) {
                        try {
                            BitmapDescriptor pinBitmap = BitmapDescriptorFactory.fromBitmap(bitmap);
                            // Cached before adding, so later stores with this image take the
                            // cached branch.
                            pinCache.put(imageName, pinBitmap);
                            addMapItem(store, pinBitmap);
                            clusterManager.cluster();
                        } catch (Exception e) {
                            // On failure the error is logged and the store stays off the map.
                            AnalyticsTracker.logError(StoreMapView.class.getSimpleName(), "Exception creating pin.", e);
                        }
                    }
                });
            }
        }
    }

    private void addMapItem(Store store, BitmapDescriptor bitmap) {
        clusterManager.addItem(new StoreMapItem(store.getLatLng(), store.getName(), store.getDescriptiveLocation(), store.getBrandName(), bitmap));
    }

    private static final class ClusterClickListener implements ClusterManager.OnClusterClickListener<StoreMapItem> {
        private final GoogleMap map;

        private ClusterClickListener(GoogleMap map) {
            this.map = map;
        }

        @Override
        public boolean onClusterClick(Cluster<StoreMapItem> cluster) {
            float zoom = map.getCameraPosition().zoom;
            // Each click moves the camera to the cluster and zooms in by half a level; returning
            // true stops the default handling.
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(cluster.getPosition(), zoom + .5f));
            return true;
        }
    }
}
