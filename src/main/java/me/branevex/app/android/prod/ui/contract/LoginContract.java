/*
 * Declares the login screen contract. The presenter takes either an email and password pair or a
 * FacebookUser. The view reports an invalid email, an empty password or a login error message,
 * toggles loading, and navigates to the main activity.
 */
package me.branevex.app.android.prod.ui.contract;

import me.branevex.app.android.prod.rest.body.FacebookUser;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface LoginContract {
    interface Presenter extends BasePresenter {

        void loginEmail(String email,
                        String password);

        void loginFacebook(FacebookUser facebookUser);
    }

    interface View extends ViewWithPresenter<Presenter> {

        void showInvalidEmail();

        void showEmptyPassword();

        void showLoginError(String errorMsg);

        void showLoading(boolean show);

        void navigateMainActivity();
    }
}
