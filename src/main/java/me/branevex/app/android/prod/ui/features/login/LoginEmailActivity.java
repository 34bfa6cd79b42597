/*
 * Shows an email-and-password and Facebook login screen, or sends an already signed-in user
 * straight to MainActivity. The activity is the view half of a presenter pair: the
 * LoginEmailPresenter constructor calls setPresenter back on it, so loginPresenter is set inside
 * onCreate before onStart uses it. Form clicks clear the field errors and pass the raw text to the
 * presenter, which validates it and answers through showInvalidEmail, showEmptyPassword,
 * showLoading, showLoginError or navigateMainActivity. Facebook login goes through
 * FacebookLoginHelper, whose result arrives via onActivityResult and whose listener callbacks
 * either hand the user to the presenter or hide the progress overlay again.
 */
package me.branevex.app.android.prod.ui.features.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TextInputLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.AuthManager;
import me.branevex.app.android.prod.rest.body.FacebookUser;
import me.branevex.app.android.prod.ui.contract.LoginContract;
import me.branevex.app.android.prod.ui.facebook.FacebookLoginHelper;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.features.recover.password.RecoverPasswordActivity;
import me.branevex.app.android.prod.ui.features.register.user.RegisterUserActivity;
import me.branevex.app.android.prod.util.KeyboardUtils;
import me.branevex.app.android.prod.util.TextViewUtil;

@SuppressWarnings("WeakerAccess")
public class LoginEmailActivity extends BaseAppActivity
        implements FacebookLoginHelper.Listener, LoginContract.View {

    /**
     * Filled by ButterKnife.bind in onCreate from the layout ids. These fields stay null until
     * then, and the binding's unbind sets them back to null.
     */
    @BindView(R.id.login_root_layout) View root;
    @BindView(R.id.login_progress_layout) View progressLayout;
    @BindView(R.id.login_facebook_button) Button facebookButton;

    @BindView(R.id.login_email_edit) EditText editEmail;
    @BindView(R.id.login_password_edit) EditText editPassword;
    @BindView(R.id.login_email_input) TextInputLayout emailInput;
    @BindView(R.id.login_password_input) TextInputLayout passwordInput;

    /**
     * Stays null when onCreate forwards a signed-in user, which is why onDestroy checks it before
     * use.
     */
    private FacebookLoginHelper facebookLogin;
    /**
     * Assigned only through setPresenter, which the presenter's constructor calls.
     */
    private LoginContract.Presenter loginPresenter;

    /**
     * FLAG_ACTIVITY_CLEAR_TASK is set together with FLAG_ACTIVITY_NEW_TASK, since Android only
     * clears the existing task when the two flags are combined.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, LoginEmailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    /**
     * The theme is set before super.onCreate so that it applies to every view inflated afterwards.
     * A signed-in user is sent to MainActivity and the activity finishes without inflating its
     * layout, so no view, presenter or Facebook helper is created on that path.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(R.style.LoginActivity);
        super.onCreate(savedInstanceState);
        boolean isAlreadyLoggedIn = new AuthManager(this).isLoggedIn(this);
        if (isAlreadyLoggedIn) {
            startActivity(MainActivity.createIntent(this));
            finish();
        }
        else{
            setContentView(R.layout.activity_login_email);
            ButterKnife.bind(this);
            // The presenter is not stored here because its constructor registers itself through
            // setPresenter. The activity is passed both as the view and as the activity its screen
            // callbacks use.
            new LoginEmailPresenter(this,new AuthManager(this),this);
            facebookLogin = new FacebookLoginHelper(this);
            // Sets the Facebook button icon, hides the progress overlay and wires the keyboard
            // submit action, so it must run after ButterKnife.bind.
            setupViews();
            AnalyticsTracker.trackScreen(getString(R.string.google_analytics_login_email_screen_name)
                    ,this);
        }
    }

    /**
     * Registers the Facebook callback and starts the presenter each time the screen becomes
     * visible. The presenter's start has an empty body.
     */
    @Override
    protected void onStart() {
        super.onStart();
        facebookLogin.registerCallback();
        loginPresenter.start();
    }

    /**
     * Forwards every activity result to the Facebook helper so that it can finish a login begun in
     * onFacebookClick.
     */
    @Override
    public void onActivityResult(int requestCode, int result, Intent data) {
        super.onActivityResult(requestCode, result, data);
        facebookLogin.onActivityResult(requestCode, result, data);
    }

    @Override
    protected void onDestroy() {
        // Detaches only when the helper was created, which happens only on the layout-inflating
        // path of onCreate.
        if(facebookLogin != null) {
            facebookLogin.detachListener();
        }
        super.onDestroy();
    }

    /**
     * Both errors are cleared first so that only the fields the presenter rejects on this attempt
     * show an error. Validation itself is left to the presenter.
     */
    @OnClick(R.id.login_access_button) void onAccessClick(){
        passwordInput.setError(null);
        emailInput.setError(null);
        loginPresenter.loginEmail(editEmail.getText().toString(), editPassword.getText().toString());
    }

    @OnClick(R.id.login_facebook_button) void onFacebookClick(){
        // The overlay shown here is hidden again by onFacebookLoginException, by onCanceled, or by
        // the presenter when the server login fails.
        showLoading(true);
        facebookLogin.login(this);
    }

    @OnClick(R.id.login_password_help_image) void onPasswordHelpClick(){
        // Passes whatever is in the email field, possibly an empty string, so the recovery screen
        // can start with it.
        openPasswordRecovery();
    }

    @OnClick(R.id.login_register_button) void onRegisterClick(){
        RegisterUserActivity.launch(this);
    }

    private void setupViews() {
        TextViewUtil.setStartDrawable(facebookButton, R.drawable.ic_facebook_vector, this);
        progressLayout.setVisibility(View.GONE);
        editPassword.setOnEditorActionListener(new ImeSubmitListener());
    }

    // Submits the login form when the keyboard's "done" action is pressed.
    private final class ImeSubmitListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            // Only the Done action submits. Returning false leaves the action unconsumed, so the
            // system's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onAccessClick();
            }
            return false;
        }
    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.loginPresenter = presenter;
    }

    @Override
    public void showLoading(boolean show) {
        if(show){
            progressLayout.setVisibility(View.VISIBLE);
        }
        else {
            progressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Focus and keyboard go to the email field before the error is set. When the email and the
     * password are both rejected, the presenter calls this method and then showEmptyPassword, so
     * both fields show errors but focus ends on the password.
     */
    @Override
    public void showInvalidEmail() {
        emailInput.requestFocus();
        KeyboardUtils.showKeyboard(editEmail);
        emailInput.setError(getString(R.string.invalid_email));
    }

    @Override
    public void showEmptyPassword() {
        passwordInput.requestFocus();
        KeyboardUtils.showKeyboard(editPassword);
        passwordInput.setError(getString(R.string.invalid_password));
    }

    /**
     * Finishing removes the login screen, so Back from the main screen does not return to it.
     */
    @Override
    public void navigateMainActivity() {
        startActivity(MainActivity.createIntent(this));
        finish();
    }

    private void openPasswordRecovery() {
        RecoverPasswordActivity.startWithEmail(editEmail.getText().toString(), this);
    }

    @Override
    public void showLoginError(String error) {
        Snackbar.make(root, error, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onFacebookLogin(FacebookUser facebookUser) {
        loginPresenter.loginFacebook(facebookUser);
    }

    /**
     * The exception is not shown. The user sees a fixed message and the overlay opened by
     * onFacebookClick is hidden.
     */
    @Override
    public void onFacebookLoginException(Exception ex) {
        showLoginError(getString(R.string.facebook_login_error));
        showLoading(false);
    }

    @Override
    public void onCanceled() {
        showLoading(false);
    }
}
