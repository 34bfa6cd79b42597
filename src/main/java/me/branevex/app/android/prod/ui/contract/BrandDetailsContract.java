package me.branevex.app.android.prod.ui.contract;

import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for the brand detail screen.
 */
public interface BrandDetailsContract {
    interface Presenter extends BasePresenter {

        /**
         * Called when the user clicks on Camera option
         */
        void onCameraClicked();

        /**
         * Called when the user clicks on Share option
         */
        void onShareClicked();

        /**
         * Called when the user clicks on My Seals option
         */
        void onMySealsClick(boolean sealCount);

        /**
         * Called when the host wants to refresh the brand details
         */
        void refresh();

        /**
         * Called by the host when the member get member discovery was shown to the user
         */
        void setMemberGetMemberDiscoveryDisplayed();

        /**
         * Sets the requested brand subscription id
         */
        void setRequestedBrandSubscriptionId(long subscriptionId);
    }

    /**
     * Screen for one brand, driven by a BrandDetailsContract presenter.
     */
    interface View extends ViewWithPresenter<Presenter> {

        void showBrandDetails(BrandCardEntity brand);

        /**
         * Called when the user selects the Camera option
         */
        void navigateToCamera(long brandId, String name, double multiplier);

        /**
         * Called when the user selects the My Seals option
         */
        void navigateToMySeals(BrandCardEntity brand);

        /**
         * Called when the user selects the Member get Member option
         */
        void navigateToMemberGetMember(BrandCardEntity brand);

        /**
         * Called when the activity is to be terminated
         */
        void finish();

        /**
         * Set if the show member get member option should be visible
         */
        void showMemberGetMember(boolean show);

        /**
         * Hides the member-get-member option outright, separate from the showMemberGetMember
         * toggle.
         */
        void hideMemberGetMember();

        /**
         * Builds the tabs from the brand's data, so it needs the loaded brand.
         */
        void setupTabs(BrandCardEntity brand);

        /**
         * Set the Enable state of the My Seals view
         *
         * @param enabled The selected enable status
         */
        void setMySealsEnabled(boolean enabled);

        /**
         * Shown instead of opening My Seals.
         */
        void showNoSealMessage();
    }
}
