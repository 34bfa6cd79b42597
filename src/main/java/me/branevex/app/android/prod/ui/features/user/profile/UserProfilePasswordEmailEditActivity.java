/*
 * A form for changing the password and/or email. The update button reads the current password, new
 * password and new email at tap time, turns empty fields into null, and sends them as a
 * UserEmailPassword to updatePassword. Success opens the main screen; failure lists each error as
 * a line in a MessageBuilder. The close image and back text both just finish the screen.
 */
package me.branevex.app.android.prod.ui.features.user.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.Callback;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.domain.dto.UserEmailPassword;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.format.FinishActivityListener;
import me.branevex.app.android.prod.ui.format.MessageBuilder;
import me.branevex.app.android.prod.ui.features.main.MainActivity;

public final class UserProfilePasswordEmailEditActivity extends BaseAppActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreen(getString(R.string.google_analytics_user_profile_password_email_screen_name), this);
        setContentView(R.layout.activity_user_profile_password_email_edit);
        setupForm();
    }

    private void setupForm() {
        // One listener finishes the activity from either the close image or the back text.
        FinishActivityListener backListener = new FinishActivityListener(this);
        findViewById(R.id.user_profile_email_edit_close_image).setOnClickListener(backListener);
        findViewById(R.id.user_profile_email_back_text).setOnClickListener(backListener);
        findViewById(R.id.user_profile_email_update_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditText passwordEdit = (EditText)findViewById(R.id.user_profile_email_password_edit);
                EditText newPasswordEdit =  (EditText)findViewById(R.id.user_profile_email_new_password_edit);
                EditText newEmailEdit =  (EditText)findViewById(R.id.user_profile_email_new_email_edit);
                // Positional arguments: current password, then new password, then new email.
                UserEmailPassword userInput = new UserEmailPassword(
                        emptyToNull(passwordEdit.getText().toString()),
                        emptyToNull(newPasswordEdit.getText().toString()),
                        emptyToNull(newEmailEdit.getText().toString()));
                new UserProfileService().updatePassword(userInput, UserProfilePasswordEmailEditActivity.this, new Callback(){
                    @Override
                    public void onSuccess(Object result) {
                        handleSuccess((Void) result);
                    }

                    public void handleSuccess(Void result) {
                        MainActivity.start(UserProfilePasswordEmailEditActivity.this);
                    }

                    @Override
                    public void onError(List errors) {
                        // The raw list is passed as List<String>, so each element must be a String
                        // or the loop in showErrors throws ClassCastException.
                        showErrors(errors);
                    }
                });
            }
        });
    }

    protected void showErrors(List<String> errors) {
        // One line per error; an empty list shows a builder with no lines added.
        MessageBuilder builder = new MessageBuilder(this);
        for(String error : errors){
            builder.addLine(error);
        }
        builder.show();
    }

    /**
     * Only the exact empty string becomes null: "" gives null, " " stays " ", and null also gives
     * null because "".equals(null) is false.
     */
    protected String emptyToNull(String value) {
        return "".equals(value) ? null : value;
    }
}
