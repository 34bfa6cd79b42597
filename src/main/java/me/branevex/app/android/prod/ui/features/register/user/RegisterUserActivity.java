/*
 * Builds the sign-up screen, gathers its fields into a RegistrationDto when the button is clicked,
 * and hands the DTO to the presenter, which calls back into the show methods. The presenter is
 * created at the end of onCreate and registers itself through setPresenter, so it exists before
 * onStart calls start. Errors show on the fields themselves, or as a Snackbar on the root layout
 * when they belong to no field. Success opens the main screen with phone activation opened on top
 * of it.
 */
package me.branevex.app.android.prod.ui.features.register.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.EditText;

import java.text.ParseException;
import java.util.Date;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.RegistrationService;
import me.branevex.app.android.prod.domain.dto.Gender;
import me.branevex.app.android.prod.domain.dto.RegistrationDto;
import me.branevex.app.android.prod.ui.contract.RegistrationContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.features.user.validation.PhoneActivationActivity;
import me.branevex.app.android.prod.ui.format.FinishActivityListener;
import me.branevex.app.android.prod.ui.view.GenderSelectionView;
import me.branevex.app.android.prod.util.DateFormatter;
import me.branevex.app.android.prod.util.KeyboardUtils;

/**
 * Sign-up form: the view half of RegistrationContract. A registered user goes on to the main
 * screen, which then asks to validate the phone number.
 */
public final class RegisterUserActivity extends BaseAppActivity implements RegistrationContract.View {

    private View root;
    private View progressLayout;
    private EditText nameEdit;
    private EditText emailEdit;
    private EditText passwordEdit;
    private EditText cpfEdit;
    private EditText phoneEdit;
    private EditText birthdayEdit;
    private GenderSelectionView genderView;

    private RegistrationContract.Presenter presenter;

    public static void launch(Activity activity) {
        activity.startActivity(new Intent(activity, RegisterUserActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_user);
        root = findViewById(R.id.register_user_root_layout);
        progressLayout = findViewById(R.id.register_user_progress_layout);
        nameEdit = (EditText) findViewById(R.id.register_user_name_edit);
        emailEdit = (EditText) findViewById(R.id.register_user_email_edit);
        passwordEdit = (EditText) findViewById(R.id.register_user_password_edit);
        cpfEdit = (EditText) findViewById(R.id.register_user_cpf_edit);
        phoneEdit = (EditText) findViewById(R.id.register_user_phone_edit);
        birthdayEdit = (EditText) findViewById(R.id.register_user_birthday_edit);
        genderView = (GenderSelectionView) findViewById(R.id.register_user_gender_view);
        // The gender starts as OTHER, so the form always sends a gender even if the user never
        // opens the menu.
        genderView.setGender(Gender.OTHER);
        genderView.setGenderListener(new GenderSelectionView.OnOpenMenuListener() {
            @Override
            public void onOpenMenu() {
                KeyboardUtils.hideKeyboard(RegisterUserActivity.this);
            }
        });
        findViewById(R.id.register_user_close_image).setOnClickListener(new FinishActivityListener(this));
        findViewById(R.id.register_user_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRegisterClick();
            }
        });
        // The presenter's constructor calls setPresenter, and that field is the only reference
        // kept; this must run before onStart uses it.
        new RegisterUserPresenter(this, new RegistrationService(this), this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        presenter.start();
    }

    private void onRegisterClick() {
        // Clears the errors from the last attempt, so only fields that fail again show an error.
        for (EditText edit : new EditText[]{nameEdit, emailEdit, passwordEdit, cpfEdit, phoneEdit, birthdayEdit}) {
            edit.setError(null);
        }
        // Text fields are trimmed but the password is not, so spaces in a password stay part of
        // it.
        presenter.registerUser(RegistrationDto.builder()
                .name(nameEdit.getText().toString().trim())
                .email(emailEdit.getText().toString().trim())
                .password(passwordEdit.getText().toString())
                .cpf(cpfEdit.getText().toString().trim())
                .phoneNumber(phoneEdit.getText().toString().trim())
                .birthday(parseBirthday())
                .gender(genderView.getSelectedGender())
                .build());
    }

    /**
     * The birthday is typed as dd/MM/yyyy; text that doesn't parse gives null.
     */
    private Date parseBirthday() {
        try {
            // Surrounding spaces are trimmed first; an empty field, or text in another layout,
            // throws ParseException.
            return DateFormatter.dateSlash().parse(birthdayEdit.getText().toString().trim());
        } catch (ParseException e) {
            return null;
        }
    }

    private void showFieldError(EditText edit, int message) {
        // Each failing field takes focus in turn, and the presenter checks birthday last, so the
        // last field reported keeps the focus.
        edit.setError(getString(message));
        edit.requestFocus();
    }

    @Override
    public void setPresenter(RegistrationContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showInvalidPassword() {
        showFieldError(passwordEdit, R.string.invalid_password);
    }

    @Override
    public void showInvalidName() {
        showFieldError(nameEdit, R.string.register_invalid_name);
    }

    @Override
    public void showInvalidEmail() {
        showFieldError(emailEdit, R.string.invalid_email);
    }

    @Override
    public void showInvalidCpf() {
        showFieldError(cpfEdit, R.string.register_invalid_cpf);
    }

    @Override
    public void showInvalidPhone() {
        showFieldError(phoneEdit, R.string.invalid_phone_message);
    }

    @Override
    public void showInvalidBirthDay() {
        showFieldError(birthdayEdit, R.string.register_invalid_birthday);
    }

    @Override
    public void showRegisterError(String errorMsg) {
        Snackbar.make(root, errorMsg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showLoading(boolean show) {
        // GONE rather than INVISIBLE, so the hidden progress layout takes no space.
        progressLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void navigateMainActivity() {
        startActivity(MainActivity.createRegisterIntent(this));
        // The phone given at sign-up is validated at once, on a screen over the main one.
        startActivity(new Intent(this, PhoneActivationActivity.class).putExtra("REGISTER_FLAG", true));
        // Finishing drops the form from the back stack, so going back from the main screen does
        // not return to sign-up.
        finish();
    }
}
