package me.branevex.app.android.prod.ui.contract;

import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for taking a receipt photo or scanning a QR code for a brand.
 */
public interface ReceiptCaptureContract {
    interface Presenter extends BasePresenter {

        /**
         * Called when a picture is taken from the user
         *
         * @param imagePath       The path of the selected image
         * @param brandId         The user brand subscription id
         * @param brandName       The user brand subscription name
         * @param brandStoreId    The user shop id
         */
        void onNewPicture(String imagePath, long brandId, String brandName, long brandStoreId);

        /**
         * Called when a QR Code was taken from the user
         *
         * @param qrCode       The QR Code
         * @param brandId         The user brand subscription id
         * @param brandName       The user brand subscription name
         * @param brandStoreId    The user shop id
         */
        void onNewQrCode(String qrCode, long brandId, String brandName, long brandStoreId);
    }

    interface View extends ViewWithPresenter<Presenter> {
        /**
         * Opens a review of the captured image before it is used.
         */
        void showImageReview(NewReceipt receipt);

        /**
         * Shows the store review for the given receipt
         *
         * @param newReceipt The current newReceipt
         */
        void showStoreReview(NewReceipt newReceipt);

        /**
         * Shown when a scanned QR code cannot be used for a coupon contest.
         */
        void showCouponContestInvalidQrCode();
    }
}
