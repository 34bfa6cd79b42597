/*
 * Lets the user edit their name, photo and gender, shows their email, and opens the password and
 * email screen. start passes a UserProfileDetails as the "USER_DETAILS_EXTRA" extra, and onCreate
 * reads it back before setupForm fills the form from it. Tapping the photo or its text opens a
 * JPEG picker with request code 100; a successful result is stored in photoUri and shown. Saving
 * sends the current name, photoUri and selected gender to updatePersonalData, opens the main
 * screen on success, and shows the errors on the UI thread on failure.
 */
package me.branevex.app.android.prod.ui.features.user.profile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.Callback;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.domain.dto.UserPersonalData;
import me.branevex.app.android.prod.domain.dto.UserProfileDetails;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.format.FinishActivityListener;
import me.branevex.app.android.prod.ui.format.MessageBuilder;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.features.main.MainActivity;
import me.branevex.app.android.prod.ui.view.GenderSelectionView;
import me.branevex.app.android.prod.util.KeyboardUtils;
import me.branevex.app.android.prod.util.TextViewUtil;

public final class UserProfileEditActivity extends BaseAppActivity {
    private UserProfileDetails details;
    private ImageView photoView;
    private EditText nameEdit;
    private GenderSelectionView genderView;
    /**
     * Set only by onActivityResult, so it stays null, and is sent as null on save, unless the user
     * picked a new image.
     */
    private Uri photoUri;

    /**
     * onCreate reads this extra with getParcelable, so details must be passed as a Parcelable
     * under this key.
     */
    public static void start(UserProfileDetails details, Context context) {
        Intent intent = new Intent(context, UserProfileEditActivity.class);
        intent.putExtra("USER_DETAILS_EXTRA", details);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreen(getString(R.string.google_analytics_user_profile_edit_screen_name), this);
        setContentView(R.layout.activity_user_profile_edit);
        // Starting this screen with no extras makes getExtras() return null and this line throw,
        // so use start.
        details = getIntent().getExtras().getParcelable("USER_DETAILS_EXTRA");
        setupForm();
    }

    private void setupForm() {
        findViewById(R.id.user_profile_edit_close_image).setOnClickListener(new FinishActivityListener(this));
        photoView = (ImageView)findViewById(R.id.user_profile_edit_photo_image);

        String photoUrl = details.photoUrl();
        // A null or empty URL skips loading and leaves the image view as the layout sets it.
        if(!(photoUrl == null || photoUrl.isEmpty())){
            loadPhoto(Uri.parse(photoUrl));
        }

        // One listener serves both the photo and the change-photo text.
        PhotoPickClickListener photoPickListener = new PhotoPickClickListener();
        photoView.setOnClickListener(photoPickListener);

        TextView changePhotoText = (TextView)findViewById(R.id.user_profile_edit_change_photo_text);
        TextViewUtil.underline(changePhotoText);
        changePhotoText.setOnClickListener(photoPickListener);

        nameEdit = (EditText)findViewById(R.id.user_profile_edit_full_name_edit);
        nameEdit.setText(details.name());

        genderView = (GenderSelectionView)findViewById(R.id.user_profile_edit_gender_edit);
        genderView.setGenderListener(new GenderListener());
        genderView.setGender(details.gender());

        ((TextView)findViewById(R.id.user_profile_edit_email_text)).setText(details.email());

        TextView emailPasswordTextView = (TextView)findViewById(R.id.user_profile_edit_change_email_password_text);
        TextViewUtil.underline(emailPasswordTextView);
        emailPasswordTextView.setOnClickListener(new OpenPasswordEditClickListener(this));

        findViewById(R.id.user_profile_edit_apply_button).setOnClickListener(new SaveClickListener());
    }

    private void loadPhoto(Uri photoUri){
        ImageLoaderProvider.get(this).load(photoUri, photoView);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored, so the previous photo and photoUri stay.
        if(resultCode == Activity.RESULT_OK) {
            // 100 is the request code used by PhotoPickClickListener.
            if (requestCode == 100) {
                photoUri = data.getData();
                loadPhoto(photoUri);
            }
        }
    }

    private class PhotoPickClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            AnalyticsTracker.trackScreen(getString(R.string.google_analytics_image_gallery_screen_name), UserProfileEditActivity.this);
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            // The picker only offers image/jpeg content.
            intent.setType("image/jpeg");
            startActivityForResult(intent, 100);
        }
    }


    private class GenderListener implements GenderSelectionView.OnOpenMenuListener {
        @Override
        public void onOpenMenu() {
            // Dismisses the soft keyboard, which may be open from the name field, when the gender
            // menu opens.
            KeyboardUtils.hideKeyboard(UserProfileEditActivity.this);
        }
    }

    private class SaveClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Name and gender are read at tap time, not when the form was set up.
            new UserProfileService()
                    .updatePersonalData(
                            UserProfileEditActivity.this,
                            new UserPersonalData(
                                nameEdit.getText().toString(),
                                photoUri,
                                genderView.getSelectedGender()),
                            new Callback() {
                                @Override
                                public void onSuccess(Object result) {
                                    handleSuccess((Void) result);
                                }

                                public void handleSuccess(Void result) {
                                    // The main screen is opened only if this activity is still
                                    // active when the result arrives.
                                    if(UserProfileEditActivity.this.isActive()) {
                                        MainActivity.start(UserProfileEditActivity.this);
                                    }
                                }

                                @Override
                                public void onError(final List errors) {
                                    if(UserProfileEditActivity.this.isActive()) {
                                        // MessageBuilder shows UI, so it runs on the main thread;
                                        // runOnUiThread runs it at once if already there and posts
                                        // it otherwise.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                new MessageBuilder(UserProfileEditActivity.this, errors).show();
                                            }
                                        });
                                    }
                                }
                            });
        }
    }

    /**
     * Static and given the context explicitly; it opens the password and email screen with no
     * extras.
     */
    private static class OpenPasswordEditClickListener implements View.OnClickListener {
        private final Context context;

        private OpenPasswordEditClickListener(Context context) {
            this.context = context;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, UserProfilePasswordEmailEditActivity.class);
            context.startActivity(intent);
        }
    }
}
