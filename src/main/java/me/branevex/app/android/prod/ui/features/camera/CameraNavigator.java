/*
 * Builds and launches the intent that opens receipt capture for a brand. It routes through the
 * onboarding screen until that screen has been shown once and the camera permission is held. A
 * flag in a private shared-preferences file records that onboarding was displayed;
 * OnboardingCameraActivity sets it through markDisplayed and then calls start again, which at that
 * point goes straight to CameraActivity if the permission is granted. Both target activities
 * receive the same four extras under fixed keys, and the receiving screens read them back by the
 * same names.
 */
package me.branevex.app.android.prod.ui.features.camera;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.annotation.NonNull;

import me.branevex.app.android.prod.ui.features.camera.capture.CameraActivity;
import me.branevex.app.android.prod.ui.format.PermissionUtils;

public final class CameraNavigator {

    /**
     * The file and key names are shared by shouldShowOnboarding and markDisplayed; renaming either
     * would make onboarding appear again on every existing install.
     */
    private static final String CAMERA_ALREADY_DISPLAYED_PREF = "CAMERA_ALREADY_DISPLAYED";
    private static final String CAMERA_PREFERENCES = "CAMERA_PREFERENCES";

    /**
     * The screen chosen depends on the stored flag and on the permission at call time, so two
     * calls with the same arguments can open different activities.
     */
    public static void start(Context context, long brandId, long purchaseId, String brandName, double minimumValue) {
        context.startActivity(createIntent(context, brandId, purchaseId, brandName, minimumValue));
    }

    // The camera opens directly only once the onboarding was shown and the permission is granted.
    private static Intent createIntent(Context context, long brandId, long purchaseId, String brandName, double minimumValue) {
        return shouldShowOnboarding(context)
                || !PermissionUtils.hasCameraPermission(context) ?
                createOnboardingIntent(context, brandId, purchaseId, brandName, minimumValue) :
                createCameraIntent(context, brandId, purchaseId, brandName, minimumValue);
    }

    /**
     * The extras can be put in any order, but the keys must match those read in
     * CameraActivity.onCreate and OnboardingCameraActivity.openCamera.
     */
    @NonNull
    private static Intent createCameraIntent(Context context, long brandId, long purchaseId, String brandName, double minimumValue) {
        Intent intent = new Intent(context, CameraActivity.class);
        putBrandId(brandId, intent);
        putMinimumValue(minimumValue, intent);
        putPurchaseId(purchaseId, intent);
        putBrandName(brandName, intent);
        return intent;
    }

    private static void putBrandName(String brandName, Intent intent) {
        intent.putExtra("BRAND_NAME_EXTRA", brandName);
    }

    private static void putPurchaseId(long purchaseId, Intent intent) {
        intent.putExtra("PURCHASE_ID_EXTRA", purchaseId);
    }

    private static void putBrandId(long brandId, Intent intent) {
        intent.putExtra("BRAND_ID_EXTRA", brandId);
    }

    private static void putMinimumValue(double minimumValue, Intent intent) {
        intent.putExtra("MINIMUM_VALUE_EXTRA", minimumValue);
    }

    private static Intent createOnboardingIntent(Context context, long brandId, long purchaseId, String brandName, double minimumValue) {
        Intent intent = new Intent(context, OnboardingCameraActivity.class);
        putBrandId(brandId, intent);
        putPurchaseId(purchaseId, intent);
        putMinimumValue(minimumValue, intent);
        putBrandName(brandName, intent);
        return intent;
    }

    private static boolean shouldShowOnboarding(Context context) {
        // A missing key reads as false, so on a fresh install this returns true and onboarding is
        // shown first.
        return !getPreferences(context)
                .getBoolean(CAMERA_ALREADY_DISPLAYED_PREF, false);
    }

    /**
     * Package-private, so code in this package such as the onboarding screen can set the flag.
     * apply() updates the in-memory preferences at once and writes to disk in the background, so
     * the next start call already sees true.
     */
    static void markDisplayed(Context context) {
        getPreferences(context).edit()
                .putBoolean(CAMERA_ALREADY_DISPLAYED_PREF, true)
                .apply();
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(CAMERA_PREFERENCES, Context.MODE_PRIVATE);
    }

}
