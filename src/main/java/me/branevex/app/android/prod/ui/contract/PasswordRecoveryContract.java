package me.branevex.app.android.prod.ui.contract;

import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for requesting a password recovery email.
 */
public interface PasswordRecoveryContract {
    interface Presenter extends BasePresenter {

        /**
         * Requests a password recovery on the API.
         *
         * @param email The email to be used to request the password recovery
         */
        void requestPasswordRecovery(String email);
    }

    interface View extends ViewWithPresenter<Presenter> {

        /**
         * Shown when the email is not valid, before any API call.
         */
        void showInvalidEmail();

        void showRecoveryError(String errorMsg);

        void navigateToRecoverSuccessful();
    }
}
