/*
 * Shows the camera tutorial screen in one of two modes. It is either the step before capture,
 * carrying the brand and purchase extras passed on by CameraNavigator, or a help page opened with
 * the STARTED_FOR_HELP extra. onCreate fills the texts, sets the already-displayed flag so later
 * starts skip this screen, and records an analytics screen view chosen by mode. The single button
 * leads to the camera when the permission is held; otherwise it requests the permission and
 * continues in onRequestPermissionsResult. In help mode the button only closes the screen.
 */
package me.branevex.app.android.prod.ui.features.camera;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Locale;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.UserProfileService;
import me.branevex.app.android.prod.domain.entity.UserProfileEntity;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.format.PermissionUtils;
import me.branevex.app.android.prod.util.TextViewUtil;

public final class OnboardingCameraActivity extends BaseAppActivity {

    @BindView(R.id.tutorial_header_view)
    TextView headerText;
    @BindView(R.id.tutorial_title_view)
    TextView titleText;
    @BindView(R.id.tutorial_photo_view)
    TextView photoText;
    @BindView(R.id.tutorial_coupon_view)
    TextView couponText;
    @BindView(R.id.tutorial_seals_view)
    TextView sealsText;

    @BindString(R.string.tutorial_header_text)
    String headerString;
    @BindString(R.string.tutorial_title_text)
    String titleString;
    @BindString(R.string.tutorial_photo_text)
    String photoString;

    /**
     * Help starts carry no brand, purchase or minimum-value extras, so the button handlers check
     * for this key before they can reach openCamera.
     */
    public static void startForHelp(Context context) {
        Intent starter = new Intent(context, OnboardingCameraActivity.class);
        starter.putExtra("STARTED_FOR_HELP", true);
        context.startActivity(starter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);
        // Fills the texts and icons; it must run after ButterKnife.bind so the views and strings
        // are set.
        fillTexts();
        // The flag is set on every open, help opens included, so the next CameraNavigator.start
        // can go straight to the camera once the permission is held.
        CameraNavigator.markDisplayed(this);
        trackScreen();
    }


    private void fillTexts()  {
        final UserProfileService service = new UserProfileService();
        final UserProfileEntity userProfile = service.getCachedProfile(this);
        // A missing cached profile gives an empty name, so the format call below still has an
        // argument for headerString.
        final String fullName = userProfile == null ? "" : userProfile.getSimpleName();
        // headerString is a format pattern filled with the name. The result is parsed as HTML so
        // that markup in the string resources renders.
        final String header = String.format(Locale.getDefault(), headerString, fullName);
        headerText.setText(TextViewUtil.fromHtml(header));
        titleText.setText(TextViewUtil.fromHtml(titleString));
        photoText.setText(TextViewUtil.fromHtml(photoString));

        TextViewUtil.setStartDrawable(couponText, R.drawable.ic_tutorial_coupon_vector, this);
        TextViewUtil.setStartDrawable(sealsText, R.drawable.ic_tutorial_seals_vector, this);
    }

    @SuppressWarnings("unused")
    @OnClick(R.id.tutorial_button)
    void sendCouponClick() {
        // getExtras() returns null only when the intent carries no extras at all; with nothing to
        // route, the screen just closes.
        Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            finish();
            return ;
        }

        if (PermissionUtils.hasCameraPermission(this)) {
            // The presence of the key selects help mode; its value is not read.
            if (bundle.containsKey("STARTED_FOR_HELP")) {
                finish();
            } else {
                openCamera();
            }
        } else {
            // The result arrives in onRequestPermissionsResult, which acts as above if it was
            // granted.
            PermissionUtils.requestCameraPermission(this);
            PermissionUtils.markCameraPermissionRequested(this);
        }
    }

    private void openCamera() {
        // Missing keys read as 0, null and 0.0. Because the flag is already set and the permission
        // is held, start now builds the CameraActivity intent rather than looping back to this
        // screen.
        final Bundle bundle = getIntent().getExtras();
        CameraNavigator.start(this, bundle.getLong("BRAND_ID_EXTRA"),
                bundle.getLong("PURCHASE_ID_EXTRA"),
                bundle.getString("BRAND_NAME_EXTRA"),
                bundle.getDouble("MINIMUM_VALUE_EXTRA"));
        // Finished so that Back from the camera does not return to the tutorial.
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // On the help path a grant closes the screen instead, as there are no extras to pass on.
        if (PermissionUtils.isCameraPermissionGranted(requestCode, permissions, grantResults)) {
            Bundle bundle = getIntent().getExtras();
            if (bundle != null && bundle.containsKey("STARTED_FOR_HELP")) {
                finish();
            } else {
                openCamera();
            }
        }
    }

    private void trackScreen() {
        Bundle bundle = getIntent().getExtras();
        // Help opens and onboarding opens are tracked under different screen names taken from
        // string resources.
        if (bundle != null && bundle.containsKey("STARTED_FOR_HELP")) {
            AnalyticsTracker.trackScreen(getString(R.string.google_analytics_help_camera_screen_name), this);
        } else {
            AnalyticsTracker.trackScreen(getString(R.string.google_analytics_onboarding_camera_screen_name), this);
        }
    }

}
