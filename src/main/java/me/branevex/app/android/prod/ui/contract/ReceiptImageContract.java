package me.branevex.app.android.prod.ui.contract;

import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for the screen where the user reviews a captured receipt image.
 */
public interface ReceiptImageContract {
    interface Presenter extends BasePresenter {

        /**
         * Called when the user accepts given image
         */
        void onImageAccepted(NewReceipt newReceipt);

    }

    /**
     * After the image is accepted, the view navigates to one of these two screens.
     */
    interface View extends ViewWithPresenter<Presenter> {

        /**
         * Navigate to Store Review Activity
         */
        void navigateToShowStoreReview(NewReceipt newReceipt);

        /**
         * Navigates to the receipt creation screen
         */
        void navigateToCreateReceipt(NewReceipt newReceipt);
    }
}
