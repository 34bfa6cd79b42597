package me.branevex.app.android.prod.ui.contract;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.BrandItemContainer;
import me.branevex.app.android.prod.domain.dto.OfferDetail;
import me.branevex.app.android.prod.domain.dto.RedeemableItem;
import me.branevex.app.android.prod.domain.dto.RewardDetail;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for an offer or reward detail screen and its redemption.
 */
public interface OfferRewardDetailsContract {
    interface Presenter extends BasePresenter {

        /**
         * Sets the promo code
         */
        void setPromoCode(String promoCode);

        /**
         * Called when the image in the header is clicked
         */
        void onImageClick();

        /**
         * Called when the user clicks the Redeem Offer button
         */
        void onRedeemClick();

        /**
         * Called when the offer has to be loaded from API by Id
         */
        void loadOfferDetails(long offerId);

        /**
         * Called when the reward has to be loaded from API by Id
         */
        void loadRewardDetails(long rewardId);

        /**
         * Set the dataItem in case the dataItem was previously loaded.
         *
         * @param brandItem A brand item as container of the offer or reward
         */
        void setBrandItem(BrandItemContainer brandItem);

        /**
         * Called when the host stops.
         */
        void stop();
    }

    interface View extends ViewWithPresenter<Presenter> {

        /**
         * Makes sure the Seals Count is not visible
         */
        void hideSealsCount();

        void navigateToImageZoom();

        /**
         * Sets the Enabled state of the Redeem button
         */
        void setRedeemEnabled(boolean enabled);

        void showOfferBadge();

        void showHeaderImage(String image);

        void setName(String name);

        void setDescription(String description);

        /**
         * Rewards and offers each have their own store list, badge and redeem navigation.
         */
        void showRewardStoresList(RewardDetail rewardDetail);

        void showRewardBadge();

        /**
         * Display the Redeem Offer Activity
         */
        void navigateToOfferRedeem(OfferDetail offer);

        /**
         * Shows the number of associated stores
         */
        void showStoresCount(int storesCount);

        /**
         * Display the Redeem Reward Activity
         */
        void navigateToRewardRedeem(RewardDetail reward);

        /**
         * Used instead of in-app redeem when the item points to a link.
         */
        void navigateToDeepLink(String url);

        /**
         * Shown when the user lacks the points to redeem.
         */
        void showNotEnoughPoints();

        void showLoadingError(String errorMessage);

        void showOfferStoresList(OfferDetail offer);

        /**
         * Error for a promo code set through setPromoCode.
         */
        void showPromoCodeRedeemError(String errorMessage);

        void logOfferView(long offerId, String offer,
                          String redemptionMode);

        /**
         * Analytics event; quantities are passed as given, some as strings.
         */
        void logRewardView(long rewardId,
                           String redemptionMode,
                           String sealQuantity,
                           int storesCount,
                           int rewardStoresCount);

        void showAppReviewRequest();
        void showSealsCount(int sealsCount);

        void showItems(List<RedeemableItem> redeemableItems);

    }
}
