/*
 * Shows one store on a map inside this fragment. showStore wraps the store in a one-element list,
 * remembers its position and calls loadMap, which adds a new SupportMapFragment to the layout's
 * container and waits for the map. When the map is ready, showMap hands the list to StoreMapView
 * and centers the camera on the store at zoom 13. showStore has to set stores and storeLocation
 * before the map callback runs, because showMap reads both fields.
 */
package me.branevex.app.android.prod.ui.fragments.maps;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.ui.map.StoreMapView;

public final class StoresListMapFragment extends Fragment {

    private List<Store> stores;
    private LatLng storeLocation;
    private StoreMapView markerManager;

    @Override public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        return inflater.inflate(R.layout.fragment_stores_map, container, false);
    }

    /**
     * Every call adds another map fragment to the container, so each showStore call stacks a new
     * map on top of the earlier ones.
     */
    private void loadMap() {
        SupportMapFragment mapFragment
                = SupportMapFragment.newInstance();
        getChildFragmentManager().beginTransaction()
                .add(R.id.stores_map_fragment_container, mapFragment)
                .commit();

        // The map is delivered later, on the main thread, so showMap uses whatever stores and
        // storeLocation hold at that moment.
        mapFragment.getMapAsync(
                new OnMapReadyCallback() {
                    @Override public void onMapReady(final GoogleMap googleMap) {
                        showMap(googleMap);
                    }
                }
        );
    }

    private void showMap(final GoogleMap googleMap) {
        markerManager = new StoreMapView(googleMap, StoresListMapFragment.this, null);

        markerManager.showStores(stores);

        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(storeLocation, 13));
    }

    public void showStore(final Store store) {
        // A list of exactly one store is built because StoreMapView.showStores takes a list.
        stores = new ArrayList<>(1);
        stores.add(store);

        storeLocation = store.getLatLng();

        loadMap();
    }
}
