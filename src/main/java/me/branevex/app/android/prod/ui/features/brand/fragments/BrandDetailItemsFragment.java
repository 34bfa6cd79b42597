/*
 * Shows one brand's items in a RecyclerView and swaps its adapter for each state: loading, error,
 * a prompt to enable location, or the item list. The fragment is the view half of a presenter
 * pair. onCreate() builds the presenter, which registers itself back through setPresenter(), and
 * the presenter then drives every screen change through the contract methods. Work starts only
 * when the page is both resumed and visible. attach() leads to a permission check and then either
 * a live fix from LocationClient or the presenter's fallback. onPause() detaches the presenter and
 * stops any running location client.
 */
package me.branevex.app.android.prod.ui.features.brand.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.BrandItemContainer;
import me.branevex.app.android.prod.ui.contract.NearbyBrandsContract;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.location.LocationClient;
import me.branevex.app.android.prod.ui.format.LayoutAdapter;
import me.branevex.app.android.prod.ui.format.PermissionUtils;
import me.branevex.app.android.prod.ui.features.brand.adapter.rewards.BrandDetailItemsAdapter;
import me.branevex.app.android.prod.ui.features.brand.adapter.rewards.LocationRequestAdapter;
import me.branevex.app.android.prod.util.DeviceUtil;

public class BrandDetailItemsFragment extends Fragment implements NearbyBrandsContract.View {

    @BindView(R.id.rewards_recycler_view) RecyclerView recyclerView;

    private NearbyBrandsContract.Presenter presenter;
    private LocationClient locationClient;
    /**
     * Holds the last value passed to setUserVisibleHint(). onResume() reads it so that a page the
     * user cannot see does not start loading.
     */
    private boolean visibleToUser;

    /**
     * The brand id travels in the arguments bundle under "BRAND_ID_EXTRA", so it is read back in
     * onCreate() rather than held in a field.
     */
    public static BrandDetailItemsFragment newInstance(long brandId) {
        BrandDetailItemsFragment fragment = new BrandDetailItemsFragment();

        Bundle bundle = new Bundle();
        bundle.putLong("BRAND_ID_EXTRA", brandId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing id falls back to 0. The new presenter is not kept here, because its
        // constructor calls setPresenter(this), which stores it in the presenter field.
        long brandId = getArguments().getLong("BRAND_ID_EXTRA", 0);
        new BrandDetailItemsPresenterImpl(this, brandId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself. Binding happens here so that recyclerView is set before
        // onViewCreated() uses it.
        View view = inflater.inflate(R.layout.fragment_rewards, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Every state swaps in a whole new adapter, and a fixed size tells RecyclerView that those
        // content changes do not alter its own size.
        recyclerView.setHasFixedSize(true);
    }

    @Override
    public void setPresenter(NearbyBrandsContract.Presenter presenter) {
        bindPresenter((NearbyBrandsContract.Presenter) presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            presenter.attach();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisible) {
        super.setUserVisibleHint(isVisible);
        this.visibleToUser = isVisible;

        // setUserVisibleHint() can arrive before onCreate() has built the presenter, so the null check is needed; onCreate() is
        // then followed by onResume(), which attaches using the stored flag.
        if (isVisible && presenter != null) {
            presenter.attach();
        }
    }

    @Override
    public void onPause() {
        // Clearing the presenter's subscriptions stops pending loads from reaching the view. The
        // location client is stopped but the field keeps it, and a later
        // startLocationClientDelegate() replaces it.
        presenter.detach();

        if (locationClient != null) {
            locationClient.stop();
        }

        super.onPause();
    }

    @Override
    public void checkPermission() {
        // Reports the current permission state straight back to the presenter. A grant makes the
        // presenter start the location client, and a refusal makes it fall back to the stored
        // location.
        if (!PermissionUtils.hasLocationPermission(getContext())) {
            // Permission not granted.
            presenter.onLocationPermissionResult(false);
        } else {
            presenter.onLocationPermissionResult(true);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The request code and result arrays are not inspected. Permission is read again from the
        // context and only a granted result is forwarded, so a denial leaves the current adapter
        // in place.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (PermissionUtils.hasLocationPermission(getContext())) {
            presenter.onLocationPermissionResult(true);
        }
    }

    @Override
    public void showLocationPermissionNotEnabled() {
        // Tapping the enable action in this adapter shows loading and asks for the location
        // permission through EnableLocationListener.
        recyclerView.setAdapter(new LocationRequestAdapter(getActivity(), new EnableLocationListener(this)));
    }

    @Override
    public void startLocationClientDelegate() {
        // With GPS off, no client is created and the presenter is told the permission is missing.
        // It then uses the last stored location or shows the enable-location prompt.
        if (DeviceUtil.isGpsEnabled(getContext())) {
            locationClient = new LocationClient(getContext());
            locationClient.setLocationCallback(new LocationHandler());
            locationClient.start();
        } else {
            // location provider disabled.
            presenter.onLocationPermissionResult(false);
        }
    }

    @Override
    public void showLoading() {
        // isAdded() guards every view update, since presenter callbacks can arrive after the fragment
        // has left its activity.
        if (isAdded()) {
            LayoutAdapter loadingAdapter = new LayoutAdapter(R.layout.row_brand_items_loading, LayoutInflater.from(getActivity()));
            recyclerView.setAdapter(loadingAdapter);
        }
    }

    @Override
    public void showError() {
        if (isAdded()) {
            LayoutAdapter errorAdapter = new LayoutAdapter(R.layout.row_brand_items_error, LayoutInflater.from(getActivity()));
            recyclerView.setAdapter(errorAdapter);
        }
    }

    @Override
    public void showBrandDetailItems(List<BrandItemContainer> brandItems) {
        if (isAdded()) {
            ImageLoader imageLoader = ImageLoaderProvider.get(getContext());
            // A new adapter built around the given list replaces whatever adapter was shown.
            BrandDetailItemsAdapter adapter = new BrandDetailItemsAdapter(getActivity(), brandItems, imageLoader);
            recyclerView.setAdapter(adapter);
        }
    }

    public void bindPresenter(NearbyBrandsContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Receives fixes from the location client. A null fix keeps the client running by requesting
     * further updates while loading shows. The first non-null fix goes to the presenter, and the
     * client is then stopped and set to null, so any later callback fails the outer check and is
     * ignored.
     */
    private final class LocationHandler implements LocationClient.LocationCallback {

        @Override
        public void onLocation(LatLng location) {
            if (locationClient != null) {
                if (location == null) {
                    locationClient.requestLocationUpdates();
                    showLoading();
                } else {
                    // got location!
                    presenter.onNewLocation(location);
                    locationClient.stop();
                    locationClient = null;
                }
            }
        }
    }

    /**
     * Being static, it reaches the fragment only through the reference passed to its constructor.
     * The permission result comes back through the fragment's onRequestPermissionsResult().
     */
    private static final class EnableLocationListener implements LocationRequestAdapter.OnEnableLocationListener {

        private final BrandDetailItemsFragment fragment;

        EnableLocationListener(BrandDetailItemsFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onEnableLocation() {
            // Loading is shown before the request, so the prompt row is replaced while the
            // permission request is pending.
            fragment.showLoading();
            PermissionUtils.requestLocationPermission(fragment.getActivity(), fragment);
        }
    }
}
