/*
 * Hosts the offers screen: a swipe-to-refresh list plus two overlays, a location-permission prompt
 * and a location-loading indicator. The overlays are added to and removed from the root view group
 * when the presenter asks. onCreate builds the presenter, which registers itself through
 * setPresenter. onResume calls presenter.start, and the permission check, the location lookup and
 * the loaded list then flow back through the View methods. Location comes from a LocationClient
 * created on demand and stopped on pause or after the first non-null fix.
 */
package me.branevex.app.android.prod.ui.features.opportunities;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.OpportunityService;
import me.branevex.app.android.prod.domain.dto.Opportunity;
import me.branevex.app.android.prod.ui.contract.OpportunitiesContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.format.PermissionUtils;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.location.LocationClient;
import me.branevex.app.android.prod.ui.view.decoration.BottomSpaceItemDecoration;
import me.branevex.app.android.prod.util.TextViewUtil;

public final class OpportunitiesFragment extends Fragment implements OpportunitiesContract.View {
    /**
     * Set from the presenter's constructor during onCreate, so it is present before onResume uses
     * it.
     */
    private OpportunitiesContract.Presenter presenter;
    /**
     * Null until startLocationClientDelegate runs, which is why onPause checks it.
     */
    private LocationClient locationClient;

    @BindDimen(R.dimen.card_spacing)
    int cardsSpacing;

    @BindView(R.id.opportunities_recycler)
    RecyclerView recyclerView;

    @BindView(R.id.opportunities_root)
    ViewGroup rootView;

    @BindView(R.id.opportunities_swipe_layout)
    SwipeRefreshLayout swipeRefreshLayout;

    /**
     * The overlays are attached to rootView only while shown; getParent tells whether each one is
     * currently attached.
     */
    private View permissionView;
    private View loadingView;

    @Override
    public void setPresenter(final OpportunitiesContract.Presenter presenter) {
        bindPresenter(presenter);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result is not stored here because the presenter constructor calls setPresenter on
        // this fragment. The cast throws ClassCastException if the host activity is not a
        // BaseAppActivity.
        new OpportunitiesPresenter(((BaseAppActivity) getActivity()), this, new OpportunityService());
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        final View root = inflater.inflate(R.layout.fragment_opportunities, container, false);
        // Binding must come before the inflates below, which use rootView as the parent for layout
        // params.
        ButterKnife.bind(this, root);

        // The overlays are inflated for each new view so they can be added to the current root.
        permissionView = inflater.inflate(R.layout.include_opportunities_location_permission, rootView, false);
        loadingView = inflater.inflate(R.layout.include_opportunities_location_loading, rootView, false);

        // cardsSpacing holds its pixel value only after the bind call above.
        recyclerView.addItemDecoration(new BottomSpaceItemDecoration(cardsSpacing));

        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull re-runs the permission check. That leads to a new location lookup or a
                // load from the last stored location.
                checkPermission();
            }
        });

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsTracker.trackScreen(getString(R.string.google_analytics_opportunities_screen_name), getActivity());
        // start checks permission only when no offers are held yet, so returning to the screen
        // after a load does not fetch again.
        presenter.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (locationClient != null) {
            // Stops location updates while the screen is hidden. A later permission grant makes
            // the presenter start a new client.
            locationClient.stop();
        }
    }

    @Override
    public void setOpportunitiesList(final List<Opportunity> opportunities) {
        // The refresh spinner is cleared even when the fragment is detached.
        swipeRefreshLayout.setRefreshing(false);

        // The result can arrive after the fragment has left its activity. getContext would then be
        // null, so no adapter is built.
        if (isAdded()) {
            final OpportunitiesAdapter adapter = new OpportunitiesAdapter(getContext(),
                    ImageLoaderProvider.get(getContext()), LayoutInflater.from(getContext()), opportunities);

            recyclerView.setAdapter(adapter);
        }
    }

    public void bindPresenter(final OpportunitiesContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void checkPermission() {
        // Reports the current permission state. The presenter then either starts a location lookup
        // or falls back to the stored location.
        if (!PermissionUtils.hasLocationPermission(getContext())) {
            presenter.onLocationPermissionResult(false);
        } else {
            presenter.onLocationPermissionResult(true);
        }
    }

    @Override
    public void removePermissionPopup() {
        if (permissionView != null && permissionView.getParent() != null) {
            rootView.removeView(permissionView);
        }
    }

    @Override
    public void addPermissionPopup() {
        // A fresh binder is bound on each call. Binding wires the button click to
        // presenter.onPermissionPopupButtonClick and sets the header icon.
        final PermissionViewBinder permissionBinderView = new PermissionViewBinder();
        ButterKnife.bind(permissionBinderView, permissionView);
        permissionBinderView.applyIcons();

        // The parent check keeps the overlay from being added twice; a view can have only one
        // parent.
        if (permissionView != null && permissionView.getParent() == null) {
            rootView.addView(permissionView);
        }
    }

    @Override
    public void addLocationLoadingPopup() {
        final LocationLoadingViewBinder locationLoadingViewBinder = new LocationLoadingViewBinder();
        ButterKnife.bind(locationLoadingViewBinder, loadingView);
        locationLoadingViewBinder.applyIcons();

        // The same parent check as for the permission overlay guards against a second add.
        if (loadingView != null && loadingView.getParent() == null) {
            rootView.addView(loadingView);
        }
    }

    @Override
    public void removeLocationLoadingPopup() {
        if (loadingView != null && loadingView.getParent() != null) {
            rootView.removeView(loadingView);
        }
    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions,
            final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only a grant is reported; a denial leaves the prompt as it is. requestCode is not
        // checked, so every permission result triggers this check.
        if (PermissionUtils.hasLocationPermission(getContext())) {
            presenter.onLocationPermissionResult(true);
        }
    }

    @Override
    public void requestPermission() {
        PermissionUtils.requestLocationPermission(getContext(), this);
    }

    @Override
    public void startLocationClientDelegate() {
        locationClient = new LocationClient(getContext());
        locationClient.setLocationCallback(new LocationClient.LocationCallback() {
            @Override
            public void onLocation(final LatLng latLng) {
                // A null fix means no location was known yet. Updates are requested, and this
                // callback runs again on the next fix.
                if (latLng == null) {
                    locationClient.requestLocationUpdates();
                } else {
                    presenter.onNewLocation(latLng);
                    // The client is stopped once a location reaches the presenter, so each lookup
                    // fetches offers once.
                    locationClient.stop();
                }
            }
        });
        locationClient.start();
    }

    /**
     * Inner, not static, so it can reach presenter and getContext.
     */
    final class PermissionViewBinder {
        @BindView(R.id.opportunities_permission_offers_header)
        TextView offersHeader;

        void applyIcons() {
            TextViewUtil.setStartDrawable(offersHeader, R.drawable.ic_heart_offer_reward_vector, getContext());
        }

        @OnClick(R.id.opportunities_location_permission_button)
        void permissionPopupButtonClick() {
            presenter.onPermissionPopupButtonClick();
        }
    }

    /**
     * Bound to the loading overlay only so that its header gets the same icon as the permission
     * overlay.
     */
    final class LocationLoadingViewBinder {
        @BindView(R.id.opportunities_location_loading_offers_header)
        TextView offersHeader;

        @BindView(R.id.opportunities_location_loading_progress)
        ProgressBar progressBar;

        void applyIcons() {
            TextViewUtil.setStartDrawable(offersHeader, R.drawable.ic_heart_offer_reward_vector, getContext());
        }
    }
}
