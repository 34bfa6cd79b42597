/*
 * Screen where the user asks for a password recovery message. startWithEmail puts the e-mail in an
 * extra that onCreate copies into the field. The presenter's constructor calls setPresenter, so it
 * is built at the end of onCreate and is ready when onStart calls start. The send button trims the
 * input and passes it to the presenter, which answers through showInvalidEmail, showRecoveryError
 * or navigateToRecoverSuccessful.
 */
package me.branevex.app.android.prod.ui.features.recover.password;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.ui.contract.PasswordRecoveryContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.format.FinishActivityListener;

/**
 * Asks for the e-mail of the account whose password is forgotten (prefilled with the one typed on
 * the login screen); the view half of PasswordRecoveryContract.
 */
public final class RecoverPasswordActivity extends BaseAppActivity implements PasswordRecoveryContract.View {

    private View root;
    private EditText emailEdit;
    private PasswordRecoveryContract.Presenter presenter;

    public static void startWithEmail(String email, Activity activity) {
        Intent intent = new Intent(activity, RecoverPasswordActivity.class);
        // onCreate reads this same key back, so both places must change together.
        intent.putExtra("EMAIL_EXTRA", email);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recover_password);
        root = findViewById(R.id.recover_password_root_layout);
        emailEdit = (EditText) findViewById(R.id.recover_password_email_edit);
        // A missing extra gives null, which leaves the field empty.
        emailEdit.setText(getIntent().getStringExtra("EMAIL_EXTRA"));
        findViewById(R.id.recover_password_close_image).setOnClickListener(new FinishActivityListener(this));
        findViewById(R.id.recover_password_send_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the previous invalid-email mark before each attempt, so only a new
                // failure shows it again.
                emailEdit.setError(null);
                presenter.requestPasswordRecovery(emailEdit.getText().toString().trim());
            }
        });
        // The presenter is not kept here; its constructor hands itself back through setPresenter.
        // The activity is passed twice: as the view, and as the activity whose active state
        // decides whether late callbacks still reach the screen.
        new RecoverPasswordPresenter(this, new UserProfileService(), this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // presenter is already set here because onCreate always runs before onStart.
        presenter.start();
    }

    @Override
    public void setPresenter(PasswordRecoveryContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showInvalidEmail() {
        emailEdit.setError(getString(R.string.invalid_email));
        emailEdit.requestFocus();
    }

    @Override
    public void showRecoveryError(String errorMsg) {
        // Server errors go to a snackbar on the root layout, while a malformed address is marked
        // on the field itself.
        Snackbar.make(root, errorMsg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * The user is told the message is on its way and goes back to the login screen.
     */
    @Override
    public void navigateToRecoverSuccessful() {
        Toast.makeText(this, R.string.recover_password_sent, Toast.LENGTH_LONG).show();
        // finish returns to the screen that started this one.
        finish();
    }
}
