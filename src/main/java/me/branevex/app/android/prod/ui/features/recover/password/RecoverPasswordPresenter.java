/*
 * Presenter of the password recovery screen. It checks the address locally first and sends a
 * request only when the address is valid. The server's answer reaches the view only while the
 * activity is still active.
 */
package me.branevex.app.android.prod.ui.features.recover.password;

import android.support.annotation.NonNull;

import java.util.List;

import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.ui.contract.PasswordRecoveryContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.util.EmailValidator;

/**
 * Checks the e-mail and asks the server to send its password recovery message.
 */
final class RecoverPasswordPresenter implements PasswordRecoveryContract.Presenter {

    private final PasswordRecoveryContract.View view;
    private final UserProfileService service;
    private final BaseAppActivity activity;

    RecoverPasswordPresenter(@NonNull PasswordRecoveryContract.View view, @NonNull UserProfileService service,
                             BaseAppActivity activity) {
        this.view = view;
        this.service = service;
        this.activity = activity;
        // Registers itself with the view, so building the presenter is enough to connect the two.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void requestPasswordRecovery(String email) {
        // Checking first means a malformed address costs no request; the view only marks the field
        // and keeps focus there.
        if (!EmailValidator.isValid(email)) {
            view.showInvalidEmail();
            return;
        }
        // UserProfileService names the password recovery request activateAccount.
        service.activateAccount(email, new ScreenCallback<Void>(activity) {
            @Override
            public void onSuccess(Void result) {
                // The callback may arrive after the user has left the screen; in that case the
                // view is not called.
                if (activity.isActive()) {
                    view.navigateToRecoverSuccessful();
                }
            }

            @Override
            public void onError(List<String> errors) {
                if (activity.isActive()) {
                    // Only the first message of the error list is shown.
                    view.showRecoveryError(errors.get(0));
                }
            }
        });
    }
}
