/*
 * Shared screen that lists stores near the user, one city at a time. In onCreate a subclass
 * supplies a StoresDataSource. Once the view exists, loadCities finds a location and asks the data
 * source for cities. showCities puts the cities in a spinner, and each selection triggers
 * onItemSelected. onItemSelected asks for that city's stores, and showStores puts them in the
 * RecyclerView. The host activity must be a LocationBaseActivity, because the location comes from
 * it and its cast is unchecked. A location button appears only when neither location permission
 * nor a stored location is available. Replies check isAdded because they may arrive after the
 * fragment has left its activity.
 */
package me.branevex.app.android.prod.ui.fragments.stores;

import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.domain.entity.UserLocationEntity;
import me.branevex.app.android.prod.domain.repository.local.LocalRepositoryException;
import me.branevex.app.android.prod.domain.repository.local.UserLocationStore;
import me.branevex.app.android.prod.ui.features.LocationBaseActivity;
import me.branevex.app.android.prod.ui.format.PermissionUtils;

public abstract class StoresListBaseFragment extends Fragment implements AdapterView.OnItemSelectedListener {

    @BindView(R.id.stores_list_enable_location_button)
    Button enableLocationButton;

    @BindView(R.id.stores_list_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.stores_list_spinner)
    Spinner spinner;

    @BindView(R.id.stores_list_root_layout)
    ViewGroup rootLayout;

    /**
     * Set once in onCreate from the subclass and used for every query after that.
     */
    private StoresDataSource dataSource;

    @Override public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dataSource = getDataSource();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View view = inflater.inflate(R.layout.fragment_stores_list, container, false);

        ButterKnife.bind(this, view);

        // The button starts hidden, and updateLocationButton decides after loading whether to show
        // it.
        enableLocationButton.setVisibility(View.GONE);

        recyclerView.setHasFixedSize(false);
        // Nested scrolling is turned off so the list does not scroll on its own inside an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);

        return view;
    }

    @Override public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        loadCities();

        updateLocationButton();
    }

    /**
     * An error while reading the stored location is printed and treated as no stored location.
     */
    private void updateLocationButton() {
        UserLocationEntity lastLocation = null;
        try {
            lastLocation = UserLocationStore.getLastLocation();
        } catch (LocalRepositoryException e) {
            e.printStackTrace();
        }

        // The button appears only when both sources are missing. If permission is granted or a
        // location was stored earlier, there is already something to search from.
        if (!PermissionUtils.hasLocationPermission(getActivity()) && lastLocation == null) {
            enableLocationButton.setVisibility(View.VISIBLE);
        } else {
            enableLocationButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // After the permission dialog, cities are loaded again, since a new location may now
        // exist. The button is then re-evaluated.
        loadCities();

        updateLocationButton();
    }

    public void refresh() {
        loadCities();
    }

    public abstract StoresDataSource getDataSource();

    public void loadCities() {
        // Calls that arrive while the fragment is detached do nothing, which keeps the
        // LocationBaseActivity cast below from running on a null activity.
        if (getHost() != null && isAdded()) {
            final LocationBaseActivity activity = (LocationBaseActivity) getActivity();
            final LatLng latLng = resolveLocation(activity);

            // Without any location nothing is requested, so the spinner and list stay empty until
            // a later refresh or permission result.
            if (latLng != null) {
                dataSource.getCities(
                        latLng.latitude,
                        latLng.longitude,
                        new ScreenCallback<List<CityStore>>(activity) {
                            @Override
                            public void onSuccess(final List<CityStore> cities) {
                                handleCities(cities);
                            }

                            public void handleCities(final List<CityStore> cities) {
                                if (isAdded()) {
                                    showCities(cities);
                                }
                            }

                            @Override
                            public void onError(final List<String> errors) {
                                if (isAdded()) {
                                    // Only the first message is shown, so the callback must pass
                                    // at least one error.
                                    showError(errors.get(0));
                                }
                            }
                        }
                );
            }
        }
    }

    protected void showCities(final List<CityStore> cities) {
        if (isAdded()) {
            // The city list becomes the spinner's data directly, and each row shows the
            // CityStore's toString text.
            final ArrayAdapter<CityStore> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, cities);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            // The listener is attached before the adapter, so the spinner's own initial selection
            // also reaches onItemSelected and loads stores.
            spinner.setOnItemSelectedListener(this);
            spinner.setAdapter(adapter);

            // The loop does not stop at the first match. If several cities are flagged as the
            // default, the last one wins; if none is flagged, the spinner keeps its first item.
            for (int i = 0; i < cities.size(); i++) {
                if (cities.get(i).defaultSelection()) {
                    spinner.setSelection(i);
                }
            }
        }
    }

    @OnClick(R.id.stores_list_enable_location_button)
    void onEnableLocationClick() {
        PermissionUtils.requestLocationPermission(this);
    }

    protected void showStores(final List<Store> stores) {
        final StoresAdapter adapter
                = new StoresAdapter(
                stores,
                dataSource.getStoreMapPinImage(),
                getActivity()
        );

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The old city's stores are removed right away, so they are not shown while the new
        // request is running.
        recyclerView.setAdapter(null);
        final ArrayAdapter<CityStore> adapter = (ArrayAdapter<CityStore>) spinner.getAdapter();
        // These asserts check only when assertions are enabled; otherwise a null would fail later,
        // at the name() call.
        assert adapter != null;
        final CityStore selectedItem = adapter.getItem(position);
        assert selectedItem != null;

        final LocationBaseActivity activity = (LocationBaseActivity) getActivity();
        final LatLng latLng = resolveLocation(activity);

        // Without a location no stores are requested, and the list stays empty after being cleared
        // above.
        if (latLng != null) {
            dataSource.getStores(
                    selectedItem.name(),
                    selectedItem.state(),
                    latLng.latitude,
                    latLng.longitude,
                    new ScreenCallback<List<Store>>(activity) {
                        @Override
                        public void onSuccess(final List<Store> stores) {
                            handleStores(stores);
                        }

                        public void handleStores(final List<Store> stores) {
                            if (isAdded()) {
                                showStores(stores);
                            }
                        }

                        @Override
                        public void onError(final List<String> errors) {
                            if (isAdded()) {
                                showError(errors.get(0));
                            }
                        }
                    }
            );
        }
    }

    /**
     * Errors are shown briefly as a Snackbar on the fragment's root layout.
     */
    protected void showError(final String error) {
        Snackbar
                .make(rootLayout, error, Snackbar.LENGTH_SHORT)
                .show();
    }

    /**
     * Nothing is done when the selection is cleared; the list keeps what it last showed.
     */
    @Override public void onNothingSelected(final AdapterView<?> parent) {

    }

    /**
     * Prefers the activity's latest location and falls back to the last location stored on the
     * device. Returns null when neither exists, or when reading the store fails.
     */
    private LatLng resolveLocation(final LocationBaseActivity activity) {
        final LatLng latLng;

        final LatLng lastLocation = activity.getLastLocation();

        if (lastLocation != null) {
            latLng = new LatLng(lastLocation.latitude, lastLocation.longitude);
        } else {
            UserLocationEntity lastStoredLocation = null;
            try {
                lastStoredLocation = UserLocationStore.getLastLocation();
            } catch (LocalRepositoryException ignored) {}

            if (lastStoredLocation != null) {
                latLng = new LatLng(lastStoredLocation.getLatitude(), lastStoredLocation.getLongitude());
            } else {
                latLng = null;
            }
        }

        return latLng;
    }
}
