package me.branevex.app.android.prod.ui.contract;

import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for entering a phone number and validating it by SMS code.
 */
public interface PhoneValidationContract {
    interface Presenter extends BasePresenter {

        /**
         * Configure the presenter input data
         *
         * @param value The phone to be validated (request for SMS, etc)
         */
        void setValidationData(String value);

        /**
         * Sets up the view for the current validation data.
         */
        void configureView();

        void onEditPhone();

        /**
         * Requests an SMS code for the phone given to setValidationData.
         */
        void requestPhoneCode();

        void validatePhoneCode(String code);

    }

    interface View extends ViewWithPresenter<Presenter> {
        void showInvalidPhone();

        /**
         * The phone is already activated, so no code is needed.
         */
        void showAlreadyActivated();

        /**
         * codeId identifies the code that was sent; countryCodeDefault is the country calling code
         * to show.
         */
        void showSmsCode(long codeId,
                         String countryCodeDefault);

        void showLoading();

        void showError(String errorMsg);

        void showValidationError(String message);

        /**
         * Sets the view to accept the validation data entry from the user
         *
         * @param countryCodeDefaultPhone The country calling code of the device
         * @param phone                   The user's phone number with no country calling code
         * @param showSaveButton          If true, the save button will be shown
         */
        void showValidationDataInput(String countryCodeDefaultPhone, String phone, boolean showSaveButton);

        void navigateToMainActivity();
    }
}
