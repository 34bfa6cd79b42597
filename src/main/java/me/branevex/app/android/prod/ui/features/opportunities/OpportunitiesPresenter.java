/*
 * Decides what the offers screen shows. When permission is granted, it clears the prompt, shows
 * the loading overlay and starts a location lookup. Without permission, it loads offers for the
 * last stored location, and shows the prompt only if there is no stored location or it cannot be
 * read. Each location passed to onNewLocation triggers a fetch, and the result is copied into the
 * presenter's list and handed to the view. Success and error both remove the loading overlay.
 */
package me.branevex.app.android.prod.ui.features.opportunities;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.OpportunityService;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.Opportunity;
import me.branevex.app.android.prod.domain.entity.UserLocationEntity;
import me.branevex.app.android.prod.domain.repository.local.LocalRepositoryException;
import me.branevex.app.android.prod.domain.repository.local.UserLocationStore;
import me.branevex.app.android.prod.ui.contract.OpportunitiesContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

final class OpportunitiesPresenter implements OpportunitiesContract.Presenter {
    /**
     * Null until the first successful fetch. start uses null or empty to decide whether to check
     * permission again.
     */
    private List<Opportunity> opportunities;

    private BaseAppActivity activity;
    private OpportunitiesContract.View view;
    private OpportunityService repository;

    OpportunitiesPresenter(final BaseAppActivity activity, final OpportunitiesContract.View view,
            final OpportunityService repository) {
        this.activity = activity;
        this.view = view;
        this.repository = repository;
        // Registering here means the view holds its presenter as soon as this constructor returns.
        view.setPresenter(this);
    }

    @Override
    public void start() {
        if (opportunities == null || opportunities.size() <= 0) {
            view.checkPermission();
        }
    }

    private void loadOpportunities(final LatLng latLng) {
        repository.fetchOpportunities(latLng.latitude, latLng.longitude, new ScreenCallback(activity) {
            @Override
            public void onSuccess(final Object result) {
                showOpportunities((List<Opportunity>) result);
            }

            public void showOpportunities(final List<Opportunity> opportunities) {
                // The presenter keeps its own copy, so later changes to the result list do not
                // alter the state that start checks.
                OpportunitiesPresenter.this.opportunities = new ArrayList<>(opportunities.size());
                OpportunitiesPresenter.this.opportunities.addAll(opportunities);
                // The view gets the original result list, not the copy.
                view.setOpportunitiesList(opportunities);
                view.removeLocationLoadingPopup();
            }

            @Override
            public void onError(List errors) {
                // Errors are not shown on this screen.
                view.removeLocationLoadingPopup();
            }
        });
    }

    @Override
    public void onLocationPermissionResult(final boolean granted) {
        if (granted) {
            view.removePermissionPopup();
            view.addLocationLoadingPopup();
            view.startLocationClientDelegate();
        } else {
            try {
                // Without permission, the last saved location is used, so offers can still load.
                UserLocationEntity lastUserLocation = UserLocationStore.getLastLocation();

                if(lastUserLocation != null) {
                    loadOpportunities(new LatLng(lastUserLocation.getLatitude(), lastUserLocation.getLongitude()));
                } else {
                    view.addPermissionPopup();
                }
            } catch(LocalRepositoryException e) {
                // A failed read is treated like a missing location, and the prompt is shown.
                view.addPermissionPopup();
            }
        }
    }

    @Override
    public void onPermissionPopupButtonClick() {
        view.requestPermission();
    }

    @Override
    public void onNewLocation(final LatLng latLng) {
        loadOpportunities(latLng);
    }
}
