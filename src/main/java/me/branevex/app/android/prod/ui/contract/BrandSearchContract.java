/*
 * Declares the contract for searching brands by name. The presenter follows Lifecycle attach and
 * detach and takes queries and location events. The view shows cards, a not-found message with the
 * query, an error or an empty state, and starts or stops location updates.
 */
package me.branevex.app.android.prod.ui.contract;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.Coordinates;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.Lifecycle;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface BrandSearchContract {
    interface Presenter extends Lifecycle {

        void searchBrand(String name);

        /**
         * Called when the location permission is not enabled
         */
        void onLocationPermissionNotEnabled();

        void onNewCoordinates(Coordinates coordinates);
    }

    interface View extends ViewWithPresenter<Presenter> {

        void showCards(List<BrandCardEntity> cards);

        void showNotFound(String query);

        void showError();

        void showEmptyState();

        void stopLocationUpdates();

        void startLocationUpdates();
    }
}
