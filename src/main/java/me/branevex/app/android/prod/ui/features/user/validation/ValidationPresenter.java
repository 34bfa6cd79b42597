/*
 * Drives the phone-validation screen. It loads the cached or refreshed profile, chooses the state
 * the view shows, submits the phone number, and requests and checks the SMS code. The constructor
 * registers itself with the view, so creating it is enough to connect the two. start has to set
 * profile before configureView runs. The profile, login and code-request callbacks fall back to
 * phone input and show the first error message, while the verification callbacks show the
 * validation-error state.
 */
package me.branevex.app.android.prod.ui.features.user.validation;

import java.util.Date;
import java.util.List;

import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.domain.dto.UserProfileDetails;
import me.branevex.app.android.prod.domain.entity.UserProfileEntity;
import me.branevex.app.android.prod.ui.contract.PhoneValidationContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.format.TimeUtils;
import me.branevex.app.android.prod.util.StringUtil;

import br.com.concretesolutions.canarinho.validator.Validador;

final class ValidationPresenter implements PhoneValidationContract.Presenter {

    private final PhoneValidationContract.View view;

    private final boolean startedForRegistry;

    private final UserProfileService userProfileService;

    private final BaseAppActivity hostActivity;

    /**
     * Validator that setValidationData uses to check the typed phone number.
     */
    private final Validador phoneType;

    /**
     * Null until start finds a cached profile or a refresh fills the cache.
     */
    private UserProfileEntity profile;

    ValidationPresenter(PhoneValidationContract.View view,
                               boolean startedForRegistry,
                               UserProfileService userProfileService,
                               BaseAppActivity hostActivity) {
        this.view = view;
        this.startedForRegistry = startedForRegistry;
        this.userProfileService = userProfileService;
        this.hostActivity = hostActivity;
        phoneType = Validador.TELFONE;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The cached profile is used when present; otherwise a refresh runs first and
        // configureView waits for its success.
        profile = userProfileService.getCachedProfile(hostActivity);
        if (profile == null) {
            userProfileService.refreshProfile(hostActivity, new ScreenCallback<UserProfileDetails>(hostActivity) {
                @Override
                public void onSuccess(UserProfileDetails data) {
                    profile = userProfileService.getCachedProfile(hostActivity);
                    configureView();
                }

                @Override
                public void onError(List<String> erros) {
                    showSavedValidationInput();
                    view.showError(erros.get(0));
                }
            });
        } else {
            configureView();
        }
    }

    @Override
    public void configureView() {
        // Reads profile without a null check, so this relies on start or a refresh having set it.
        String number = profile.getPhoneNumber();
        if (profile.isPhoneNumberActivated()) {
            //numero ja validado previamente
            view.showAlreadyActivated();

        } else if (startedForRegistry) {
            //validation started during user registration
            userProfileService.saveUserToken(number, hostActivity);
            // During registration a code is requested right away, and the saved number becomes the
            // token that requestPhoneCode shows.
            requestPhoneCode();

        } else {
            //validation started during app use
            long smsStartTime = userProfileService.getUserId(hostActivity);
            long diff = TimeUtils.secondsBetween(new Date(), new Date(smsStartTime));
            // For example, a code sent 45 s ago gives a diff of 45, and the code screen shows 75 s
            // left. At 120 s or more, phone input is shown instead.
            if (diff < 120) {
                view.showSmsCode(diff, profile.getPhoneNumber());
            } else {
                showSavedValidationInput();
            }
        }
    }

    @Override
    public void setValidationData(String phoneNumber) {

        // The number is stored as the token before it is validated; requestPhoneCode later reads
        // it back as the number to display.
        userProfileService.saveUserToken(phoneNumber, hostActivity);
        // Falls back to an empty cpf when no profile has loaded.
        String cpf = profile != null ? profile.getCpf(): "";
        boolean isValid = true;
        if (!phoneType.ehValido(phoneNumber)) {
            view.showInvalidPhone();
            isValid = false;
        }
        if (isValid){
            view.showLoading();
            // Login, then a profile refresh, then the code request run in sequence; a failure at
            // either step returns to phone input.
            userProfileService.loginWithPassword(phoneNumber, cpf, hostActivity, new ScreenCallback<Boolean>(hostActivity) {
                @Override
                public void onSuccess(Boolean data) {
                    userProfileService.refreshProfile(hostActivity, new ScreenCallback<UserProfileDetails>(hostActivity) {
                        @Override
                        public void onSuccess(UserProfileDetails data) {
                            requestPhoneCode();
                        }

                        @Override
                        public void onError(List<String> erros) {
                            showSavedValidationInput();
                            view.showError(erros.get(0));
                        }
                    });
                }

                @Override
                public void onError(List<String> erros) {
                    showSavedValidationInput();
                    view.showError(erros.get(0));
                }
            });
        }
    }

    @Override
    public void requestPhoneCode() {
        // Read before the request, so showSmsCode displays the number that was saved when the code
        // was requested.
        final String token = userProfileService.getUserToken(hostActivity);
        userProfileService.requestSmsActivationCode(hostActivity, new ScreenCallback<Void>(hostActivity) {
            @Override
            public void onSuccess(Void data) {
                // Passing 0 gives the full 120 s window, and the time saved here is what
                // configureView later measures against.
                view.showSmsCode(0, token);
                userProfileService.saveUserId(new Date().getTime(), hostActivity);
            }

            @Override
            public void onError(List<String> erros) {
                showSavedValidationInput();
                view.showError(erros.get(0));
            }
        });
    }

    @Override
    public void validatePhoneCode(String phoneCode) {

        // Captured before the async call and passed to showValidationError, which does not use it.
        final String token = userProfileService.getUserToken(hostActivity);
        view.showLoading();
        userProfileService.submitVerification(phoneCode, new ScreenCallback<Void>(hostActivity) {
            @Override
            public void onSuccess(Void data) {
                userProfileService.refreshProfile(hostActivity, new ScreenCallback<UserProfileDetails>(hostActivity) {
                    @Override
                    public void onSuccess(UserProfileDetails data) {
                        view.navigateToMainActivity();
                    }

                    @Override
                    public void onError(List<String> erros) {
                        view.showValidationError(token);
                    }
                });
            }

            @Override
            public void onError(List<String> erros) {
                view.showValidationError(token);
            }
        });
    }

    @Override
    public void onEditPhone() {
        showSavedValidationInput();
    }

    private void showSavedValidationInput() {
        String number = profile == null ? "" : profile.getPhoneNumber();
        String cpf = profile == null ? "" : profile.getCpf();
        // The cpf counts as editable only when it is null or empty.
        view.showValidationDataInput(number, cpf, StringUtil.isNullOrEmpty(cpf));
    }
}
