/*
 * Declares the registration contract, where the presenter takes one RegistrationDto. The view has
 * a separate invalid-input call for password, name, email, Cpf, phone and birth day. It also has a
 * register error message, a loading toggle and navigation to the main activity.
 */
package me.branevex.app.android.prod.ui.contract;

import me.branevex.app.android.prod.domain.dto.RegistrationDto;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface RegistrationContract {
    interface Presenter extends BasePresenter {

        void registerUser(RegistrationDto registrationDto);
    }

    interface View extends ViewWithPresenter<Presenter> {

        void showInvalidPassword();

        void showInvalidName();

        void showInvalidEmail();

        void showInvalidCpf();

        void showInvalidPhone();

        void showInvalidBirthDay();

        void showRegisterError(String errorMsg);

        void showLoading(boolean show);

        void navigateMainActivity();
    }
}
