/*
 * Checks every field of a RegistrationDto and reports each bad one to the view. Only when all of
 * them pass does it show the loading layout and call RegistrationService.register. Its callbacks
 * act only while the activity reports itself active. Success moves to the main screen; failure
 * hides the loading layout and shows the first server message, or the communication error when
 * there is none.
 */
package me.branevex.app.android.prod.ui.features.register.user;

import android.support.annotation.NonNull;

import java.util.List;

import me.branevex.app.android.prod.domain.RegistrationService;
import me.branevex.app.android.prod.domain.ResultCallback;
import me.branevex.app.android.prod.domain.dto.RegistrationDto;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.ui.contract.RegistrationContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.util.CpfValidator;
import me.branevex.app.android.prod.util.EmailValidator;
import me.branevex.app.android.prod.util.PhoneValidator;
import me.branevex.app.android.prod.util.StringUtil;

/**
 * Checks the sign-up form and registers the user through RegistrationService, reporting the
 * outcome to the view.
 */
final class RegisterUserPresenter implements RegistrationContract.Presenter {

    private final RegistrationContract.View view;
    private final RegistrationService service;
    private final BaseAppActivity activity;

    RegisterUserPresenter(@NonNull RegistrationContract.View view, @NonNull RegistrationService service,
                          BaseAppActivity activity) {
        this.view = view;
        this.service = service;
        this.activity = activity;
        // The view keeps this instance as its presenter, so whoever creates it need not hold a
        // reference.
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void registerUser(RegistrationDto registrationDto) {
        // Every field is checked, so the user sees all the errors of the form at once.
        boolean error = false;
        if (StringUtil.isNullOrEmpty(registrationDto.name())) {
            view.showInvalidName();
            error = true;
        }
        if (!EmailValidator.isValid(registrationDto.email())) {
            view.showInvalidEmail();
            error = true;
        }
        if (StringUtil.isNullOrEmpty(registrationDto.password())) {
            view.showInvalidPassword();
            error = true;
        }
        if (!CpfValidator.isValid(registrationDto.cpf())) {
            view.showInvalidCpf();
            error = true;
        }
        if (!PhoneValidator.isValid(registrationDto.phoneNumber())) {
            view.showInvalidPhone();
            error = true;
        }
        // The view sends null for birthday text that doesn't parse, so such text ends up here.
        if (registrationDto.birthday() == null) {
            view.showInvalidBirthDay();
            error = true;
        }
        if (!error) {
            // On success the loading layout is never hidden, because the screen is left instead.
            view.showLoading(true);
            service.register(registrationDto, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    // If the activity is no longer active, the result is dropped and the view is
                    // left untouched.
                    if (activity.isActive()) {
                        view.navigateMainActivity();
                    }
                }

                @Override
                public void onError(List<String> errors) {
                    if (activity.isActive()) {
                        view.showLoading(false);
                        // A failed call carries no server message; the communication error is shown.
                        view.showRegisterError(errors == null || errors.isEmpty()
                                ? ResponseErrors.communicationErrorList(activity).get(0) : errors.get(0));
                    }
                }
            });
        }
    }
}
