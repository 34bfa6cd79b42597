/*
 * Checks login input and runs email or Facebook sign-in through AuthManager, reporting each
 * outcome to a LoginContract.View. Both paths show the loading state first. On success they
 * navigate to the main screen, and on failure they hide loading and show the first error string
 * returned. The activity is kept only to build the ScreenCallback objects passed to AuthManager.
 */
package me.branevex.app.android.prod.ui.features.login;

import android.support.annotation.NonNull;

import java.util.List;

import me.branevex.app.android.prod.domain.AuthManager;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.EmailLogin;
import me.branevex.app.android.prod.rest.body.FacebookUser;
import me.branevex.app.android.prod.ui.contract.LoginContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.util.EmailValidator;
import me.branevex.app.android.prod.util.StringUtil;

final class LoginEmailPresenter implements LoginContract.Presenter {

    private final LoginContract.View view;
    private final AuthManager useCase;
    private final BaseAppActivity activity;

    LoginEmailPresenter(@NonNull LoginContract.View view,@NonNull AuthManager useCase,
                        BaseAppActivity activity) {
        this.view = view;
        this.useCase = useCase;
        this.activity = activity;
        // Registering in the constructor means the view receives its presenter as soon as the
        // presenter is built, so the view must be ready to accept it at that point.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    /**
     * Both checks always run, so an invalid email and an empty password are reported together. A
     * request is sent only when neither check fails.
     */
    @Override
    public void loginEmail(String email, String password) {
        boolean error = false;
        if(!EmailValidator.isValid(email)) {
            view.showInvalidEmail();
            error = true;
        }
        if(StringUtil.isNullOrEmpty(password)) {
            view.showEmptyPassword();
            error = true;
        }
        if(!error) {
            view.showLoading(true);
            useCase.loginWithEmail(new EmailLogin(email, password), new ScreenCallback<Void>(activity) {
                // Loading is left visible because the view navigates away and finishes.
                @Override public void onSuccess(Void response) {
                    view.navigateMainActivity();
                }

                @Override public void onError(List<String> apiErrors) {
                    view.showLoading(false);
                    view.showLoginError(apiErrors.get(0));
            }
            });
        }
    }

    @Override
    public void loginFacebook(FacebookUser user) {
        view.showLoading(true);
        useCase.loginWithFacebook(user, new ScreenCallback<Boolean>(activity) {
            // The hasRegistered value is ignored, and both outcomes lead to the main screen.
            @Override public void onSuccess(Boolean hasRegistered) {
                view.navigateMainActivity();
            }

            @Override public void onError(List<String> apiErrors) {
                view.showLoading(false);
                view.showLoginError(apiErrors.get(0));
            }
        });
    }
}
