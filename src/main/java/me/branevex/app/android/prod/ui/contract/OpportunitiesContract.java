/*
 * Declares the opportunities contract. The presenter takes permission results, LatLng positions
 * and the permission popup button click. The view adds and removes a permission popup and a
 * location loading popup, sets the opportunity list, checks or requests permission, and starts the
 * location client delegate.
 */
package me.branevex.app.android.prod.ui.contract;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.Opportunity;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface OpportunitiesContract {
    /**
     * Extends BasePresenter, not Lifecycle, so this presenter has start but no attach or detach.
     */
    interface Presenter extends BasePresenter {
        void onLocationPermissionResult(boolean isGranted);

        /**
         * Called when new location is obtained
         */
        void onNewLocation(LatLng latLng);

        /**
         * Called when the user clicks the button in the "Permission denied" popup.
         */
        void onPermissionPopupButtonClick();
    }

    interface View extends ViewWithPresenter<Presenter> {

        void addPermissionPopup();

        void addLocationLoadingPopup();

        void removePermissionPopup();

        void removeLocationLoadingPopup();

        void setOpportunitiesList(List<Opportunity> opportunities);

        void startLocationClientDelegate();

        void checkPermission();

        void requestPermission();
    }
}
