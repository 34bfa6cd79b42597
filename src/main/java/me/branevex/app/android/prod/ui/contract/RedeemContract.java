package me.branevex.app.android.prod.ui.contract;

import me.branevex.app.android.prod.domain.dto.RedeemResult;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for redeeming seals with a store confirmation code.
 */
public interface RedeemContract {
    interface Presenter extends BasePresenter {
        /**
         * Called to validate the store code
         *
         * @param confirmationCode The confirmation code entered by the user
         */
        void onValidateStoreCode(String confirmationCode);

        /**
         * Called when the seal redeem was accepted
         */
        void onRedeemClick();

        /**
         * Called when the seal redeem was rejected
         */
        void onRedeemCancelClick();

        /**
         * Called when the presenter wants to retry the redeem request
         */
        void onRetry();
    }

    interface View extends ViewWithPresenter<Presenter> {
        void validateStoreCode();

        /**
         * showEnterCode toggles the code entry field.
         */
        void enableInsertCode(boolean showEnterCode);

        /**
         * Two overloads: with no message, or with a message from the API.
         */
        void showRedeemError();

        void showRedeemError(String errorMessage);

        void close();

        void navigateToRedeemSuccess(RedeemResult redeemResult);

        void showLoading();
    }
}
