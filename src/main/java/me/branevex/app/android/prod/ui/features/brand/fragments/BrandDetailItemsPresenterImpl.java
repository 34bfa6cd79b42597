/*
 * Decides where a brand's item list gets its location and pushes each resulting state to the view.
 * attach() asks the view for a permission check. A grant starts the view's location client, whose
 * first fix arrives in onNewLocation(). A refusal falls back to the last location in
 * UserLocationStore, or to the enable-location prompt when none is stored. Loading runs as an Rx
 * subscription held in a CompositeSubscription that detach() clears, and the first successful
 * result is cached so that later fixes do not reload.
 */
package me.branevex.app.android.prod.ui.features.brand.fragments;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.branevex.app.android.prod.ErrorChecker;
import me.branevex.app.android.prod.domain.dto.BrandItemContainer;
import me.branevex.app.android.prod.domain.entity.UserLocationEntity;
import me.branevex.app.android.prod.domain.repository.local.LocalRepositoryException;
import me.branevex.app.android.prod.domain.repository.local.UserLocationStore;
import me.branevex.app.android.prod.domain.repository.remote.BrandRepository;
import me.branevex.app.android.prod.ui.contract.NearbyBrandsContract;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

class BrandDetailItemsPresenterImpl implements NearbyBrandsContract.Presenter {

    private final NearbyBrandsContract.View view;
    private final CompositeSubscription subscriptions;
    /**
     * Set only on a successful load. While it is null, each new location triggers a load.
     */
    private List<BrandItemContainer> brandItems;
    private final long brandId;

    BrandDetailItemsPresenterImpl(NearbyBrandsContract.View view,
                                  long brandId) {

        this.view = view;
        this.brandId = brandId;
        subscriptions = new CompositeSubscription();
        // Registers itself with the view, which is how the fragment gets its presenter reference.
        view.setPresenter(this);
    }

    @Override
    public void attach() {
        view.checkPermission();
    }

    @Override
    public void detach() {
        // clear() unsubscribes pending loads but keeps the composite usable, so the next attach()
        // can add new subscriptions.
        subscriptions.clear();
    }

    private void loadBrandItems(LatLng latLng) {
        view.showLoading();

        subscriptions.add(new BrandRepository()
                .getBrandItems(latLng, brandId)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<BrandItemContainer>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors for which ErrorChecker.isHandled() returns true show nothing
                        // here. brandItems stays null, so a later location can start another load.
                        if (!ErrorChecker.isHandled(e)) {
                            view.showError();
                        }
                    }

                    @Override
                    public void onNext(List<BrandItemContainer> brandItems) {
                        handleBrandItems(brandItems);
                    }

                    public void handleBrandItems(List<BrandItemContainer> brandItems) {
                        BrandDetailItemsPresenterImpl.this.brandItems = brandItems;
                        view.showBrandDetailItems(brandItems);
                    }
                }));
    }

    @Override
    public void onLocationPermissionResult(boolean isGranted) {
        if (isGranted) {
            view.startLocationClientDelegate();
        } else {
            try {
                // A read failure from the store is treated the same as having no stored location.
                UserLocationEntity locationEntity = UserLocationStore.getLastLocation();

                if (locationEntity != null) {
                    LatLng latLng =
                            new LatLng(locationEntity.getLatitude(), locationEntity.getLongitude());
                    loadBrandItems(latLng);
                } else {
                    view.showLocationPermissionNotEnabled();
                }
            } catch (LocalRepositoryException e) {
                view.showLocationPermissionNotEnabled();
            }
        }
    }

    @Override
    public void onNewLocation(LatLng location) {
        if (brandItems == null) {
            loadBrandItems(location);
        }
    }
}
