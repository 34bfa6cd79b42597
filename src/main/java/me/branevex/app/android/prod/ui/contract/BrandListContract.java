/*
 * Declares the presenter and view interfaces for a location-aware brand card list. Paging,
 * refresh, category filter, location and permission events go into the presenter. Loading, error,
 * empty, location and card display calls go out to the view, which receives its presenter through
 * setPresenter.
 */
package me.branevex.app.android.prod.ui.contract;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.BrandCategory;
import me.branevex.app.android.prod.domain.dto.Coordinates;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.Lifecycle;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface BrandListContract {
    /**
     * Extends Lifecycle rather than BasePresenter, so implementers are driven by attach and detach
     * instead of a single start.
     */
    interface Presenter extends Lifecycle {
        void requestNextPage();

        void refresh();

        void forceRefresh();

        void setCategoryFilter(List<BrandCategory> categories);

        void clearCategoryFilter();

        void clearLastLocation();

        void onNewCoordinates(Coordinates coordinates);

        void onLocationPermissionEnabled();

        void onLocationPermissionNotEnabled();

        void onNewPlace(Coordinates coordinates, String city);
    }

    interface View extends ViewWithPresenter<Presenter> {
        void updateLocationIndicator();

        void showLoading();

        void showLoadError();

        void showEmptyList();

        void stopLocationUpdates();

        /**
         * One call carries both the card batch and two flags, clearCards and refresh, that the
         * view reads alongside it.
         */
        void showCards(List<BrandCardEntity> cards,
                       boolean clearCards,
                       boolean refresh);

        void startLocationUpdates();

        void showLoadingMoreCards(boolean isLoading);

        void showMoreCards(List<BrandCardEntity> cards);

        void showLocationPermissionFallback();
    }
}
