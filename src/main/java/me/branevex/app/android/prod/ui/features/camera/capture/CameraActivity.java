/*
 * Hosts the capture fragment for one brand and hands each captured picture or scanned code to a
 * CameraCapturePresenter, which answers by calling one of the show methods back. Brand, purchase
 * and minimum-value data arrive as intent extras from CameraNavigator. The first three are kept in
 * fields and forwarded with every capture, while the minimum value goes only to the fragment.
 */
package me.branevex.app.android.prod.ui.features.camera.capture;

import android.os.Bundle;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.ui.contract.ReceiptCaptureContract;
import me.branevex.app.android.prod.ui.format.MessageBuilder;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.camera.review.ImageReviewActivity;
import me.branevex.app.android.prod.ui.features.camera.store.StoreReviewActivity;
import me.branevex.app.android.prod.ui.fragments.camera.CameraFragment;

public final class CameraActivity extends BaseAppActivity
        implements ReceiptCaptureContract.View, CameraFragment.CameraListener {

    private ReceiptCaptureContract.Presenter presenter;
    private long brandId;
    private String brandName;
    private long purchaseId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter registers itself through setPresenter in its constructor, which sets the
        // presenter field here, before onStart uses it.
        new CameraCapturePresenter(this);
        setContentView(R.layout.activity_camera);
        final Bundle bundle = getIntent().getExtras();
        // The extras are required, so this screen must be opened with the intent built by
        // CameraNavigator.
        brandId = bundle.getLong("BRAND_ID_EXTRA");
        brandName = bundle.getString("BRAND_NAME_EXTRA");
        purchaseId = bundle.getLong("PURCHASE_ID_EXTRA");
        // This runs only on a fresh create. After recreation the fragment manager restores the
        // existing fragment, and adding another would stack a second camera fragment.
        if (savedInstanceState == null) {
            CameraFragment cameraFragment = CameraFragment.newInstance(bundle.getDouble("MINIMUM_VALUE_EXTRA"));
            getSupportFragmentManager().beginTransaction().add(R.id.activity_camera_layout, cameraFragment).commit();
        }
        // Tracked once per create with the brand appended, as the screen name followed by " - "
        // and the brand name; onStart tracks the bare name on every start.
        AnalyticsTracker.trackScreen(getString(R.string.google_analytics_camera_screen_name)
                + " - " + brandName, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.trackScreen(getString(R.string.google_analytics_camera_screen_name), this);
        presenter.start();
    }

    @Override
    public void onNewPicture(String fileUrl) {
        // The file location is passed as the presenter's path argument, together with the stored
        // brand and purchase values.
        presenter.onNewPicture(fileUrl, brandId,
                brandName, purchaseId);
    }

    @Override
    public void onNewBarcode(String barcode) {
        presenter.onNewQrCode(barcode, brandId, brandName, purchaseId);
    }

    @Override
    public void showImageReview(NewReceipt receipt) {
        // The review screen is started for a result under request code 100.
        startActivityForResult(ImageReviewActivity.createIntent(this, receipt),
                100);
    }

    @Override
    public void showStoreReview(NewReceipt receipt) {
        startActivity(StoreReviewActivity.createIntent(receipt, this));
    }

    @Override
    public void showCouponContestInvalidQrCode() {
        new MessageBuilder(this)
                .addLine(getString(R.string.qr_code_contesting_coupon_error))
                .show();
    }

    @Override
    public void setPresenter(ReceiptCaptureContract.Presenter presenter) {
        this.presenter = presenter;
    }

}
