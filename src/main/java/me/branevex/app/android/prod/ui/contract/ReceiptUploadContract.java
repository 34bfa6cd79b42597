package me.branevex.app.android.prod.ui.contract;

import com.google.android.gms.maps.model.LatLng;

import me.branevex.app.android.prod.domain.dto.Brand;
import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for uploading a receipt and following its processing.
 */
public interface ReceiptUploadContract {
    interface Presenter extends BasePresenter {
        /**
         * Creates a receipt on the API
         * @param newReceipt The receipt with all the required data fields needed in order to create a receipt
         */
        void createReceipt(NewReceipt newReceipt);

        /**
         * Counterpart to start, called when the host is destroyed.
         */
        void onDestroy();

        void onContinue();

        /**
         * Location updates forwarded from the view.
         */
        void onNewLocation(LatLng latLng);

        void onBackPressed();

        /**
         * Cancels all pending REST requests
         */
        void cancelPendingRequests();

    }

    interface View extends ViewWithPresenter<Presenter> {
        void showUploadStarted();

        /**
         * progress is the upload progress value to display.
         */
        void showUploadProgress(int progress);

        void showProcessingUploaded();

        /**
         * The upload succeeded but the result is still pending on the server.
         */
        void showUploadSuccessPending();

        void showUploadError();

        void showBrandRules(Brand brand);

        /**
         * Starts event to retrieve a new picture from the user
         */
        void retryPictureCapture();

        /**
         * Leaves the flow and returns to the main screen.
         */
        void showMain();

    }
}
