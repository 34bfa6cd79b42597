/*
 * Declares the nearby brands contract. The presenter follows Lifecycle attach and detach and
 * receives the permission result and new LatLng positions. The view checks permission, starts the
 * location client delegate, and shows loading, an error, the permission-missing state or the brand
 * items.
 */
package me.branevex.app.android.prod.ui.contract;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.BrandItemContainer;
import me.branevex.app.android.prod.ui.Lifecycle;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface NearbyBrandsContract {
    interface Presenter extends Lifecycle {

        void onLocationPermissionResult(boolean isGranted);

        /**
         * Called when new location is obtained
         */
        void onNewLocation(LatLng latLng);
    }

    interface View extends ViewWithPresenter<Presenter> {
        void showLocationPermissionNotEnabled();

        void startLocationClientDelegate();

        void checkPermission();

        void showLoading();

        void showError();

        void showBrandDetailItems(List<BrandItemContainer> brandItems);
    }

}
