package me.branevex.app.android.prod.ui.contract;

import java.util.Date;

import me.branevex.app.android.prod.domain.dto.purchase.CouponListItem;
import me.branevex.app.android.prod.domain.dto.purchase.Purchase;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for a single coupon and the actions on it.
 */
public interface CouponContract {
    interface Presenter extends BasePresenter {
        /**
         * Reloads the coupon data from the brand
         */
        void refresh();

        /**
         * Called when the Brand Rules was selected from the Options menu
         */
        void onOptionsMenuRulesClicked();

        /**
         * Called when a coupon action is clicked
         */
        void onCouponAction(CouponListItem coupon);

        /**
         * Cancels a pending purchase
         */
        void cancelPendingPurchase();

        /**
         * Called when a contest is requested.
         *
         * @param couponId The coupon to be contested
         */
        void onContestConfirmed(long couponId);

        /**
         * Called when the details of a coupon are requested
         */
        void onCouponDetails(CouponListItem coupon);

        /**
         * Records that the contest feature hint was shown.
         */
        void onContestFeatureDiscoveryShowed();
    }

    interface View extends ViewWithPresenter<Presenter> {

        /**
         * Shows a contest unavailable message
         *
         * @param message The response message from API
         */
        void showContestUnavailableMessage(String message);

        void showActionError(String errorMessage);

        /**
         * Asks the user to confirm before onContestConfirmed is sent.
         */
        void confirmContest(long couponId);

        void confirmCancelPending();

        /**
         * The confirmation used when the pending purchase is contested.
         */
        void confirmCancelPendingContested();

        /**
         * Navigates to the contest of the given coupon with a picture
         */
        void navigateToContestWithPicture(long couponId,
                                          BrandCardEntity brandCard);

        void navigateToBrandRules(BrandCardEntity brand);

        /**
         * The title is built from the coupon id.
         */
        void setToolbarTitle(long couponId);

        /**
         * hexColor is a hex color string taken from the brand.
         */
        void setToolbarColor(String hexColor);

        /**
         * Shows the given coupon
         */
        void showCoupon(CouponListItem coupon,
                        Date couponExpireDate,
                        boolean fromScan);


        /**
         * Show loading screen
         */
        void showLoading(boolean isLoading);

        /**
         * Opens full details; needs the purchase, the list item and the brand.
         */
        void navigateToCouponDetails(Purchase purchase,
                                     CouponListItem couponItem,
                                     BrandCardEntity brand);

        /**
         * Shows an error layout.
         */
        void showErrorLoading();
    }
}
