/*
 * Declares the points summary contract, whose presenter takes a brand id through setBrandId. The
 * view shows loading, a load error and the brand data. It also shows or hides three sections:
 * purchases, bonuses and promotions. Each shown section receives its own PointSummaryItem.
 */
package me.branevex.app.android.prod.ui.contract;

import me.branevex.app.android.prod.domain.dto.PointSummaryItem;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface PointsSummaryContract {
    interface Presenter extends BasePresenter {
        void setBrandId(long id);
    }

    interface View extends ViewWithPresenter<Presenter> {
        void showLoading(boolean isLoading);
        void showErrorLoading();
        void showBrandData(BrandCardEntity brandData);
        void hidePurchases();
        void showPurchase(PointSummaryItem pointSummaryItem);
        void hideBonuses();
        void showBonuses(PointSummaryItem pointSummaryItem);
        void hidePromotions();
        void showPromotions(PointSummaryItem pointSummaryItem);
    }
}
