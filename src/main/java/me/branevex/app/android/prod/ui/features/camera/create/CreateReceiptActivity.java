/*
 * Uploads one NewReceipt and swaps its content area between the uploading, error and success
 * layouts as a CreateReceiptPresenter reports progress. The receipt comes from the intent, and the
 * presenter is built in onCreate and registers itself. Every onStart asks the presenter to start
 * and to submit the receipt, and the presenter ignores repeats once an upload is under way. The
 * display methods act only while isActive() returns true, and most of them post their layout
 * changes with runOnUiThread. Location updates from LocationBaseActivity are forwarded for
 * sending, and the exit paths lead to the main and brand screens or close this screen.
 */
package me.branevex.app.android.prod.ui.features.camera.create;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.TaskStackBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.BrandRuleInteractor;
import me.branevex.app.android.prod.domain.LocationUpdater;
import me.branevex.app.android.prod.domain.ReceiptService;
import me.branevex.app.android.prod.domain.dto.Brand;
import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.ui.contract.ReceiptUploadContract;
import me.branevex.app.android.prod.ui.format.FinishActivityListener;
import me.branevex.app.android.prod.ui.features.LocationBaseActivity;
import me.branevex.app.android.prod.ui.features.brand.BrandDetailsActivity;
import me.branevex.app.android.prod.ui.features.brand.BrandRulesActivity;
import me.branevex.app.android.prod.ui.features.main.MainActivity;

public final class CreateReceiptActivity extends LocationBaseActivity implements ReceiptUploadContract.View {

    /**
     * Read once in onCreate; the same instance is submitted again on each onStart and on retry.
     */
    private NewReceipt receipt;
    private ReceiptUploadContract.Presenter presenter;

    /**
     * The receipt travels as a Parcelable extra, and onCreate reads it back under the same key.
     */
    public static Intent createIntent(NewReceipt receipt, Context context) {
        final Intent intent = new Intent(context, CreateReceiptActivity.class);
        intent.putExtra("NEW_RECEIPT_EXTRA", receipt);
        // SINGLE_TOP reuses an instance only while it is on top, as when the same receipt is sent
        // twice, and onNewIntent ignores the repeat; a receipt sent later gets its own screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_receipt);
        Bundle bundle = getIntent().getExtras();
        // Assumes getExtras() is non-null, so this screen must be opened through createIntent.
        receipt = bundle.getParcelable("NEW_RECEIPT_EXTRA");
        new CreateReceiptPresenter(this, this,
                new ReceiptService(this),
                new BrandRuleInteractor(this),
                new LocationUpdater(this));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // getIntent() is not replaced here, so the receipt field keeps the value from the first
        // intent.
        super.onNewIntent(intent);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // start runs before createReceipt. After a completed upload, start moves on to the rules
        // check, and createReceipt returns early because the started flag is still set.
        presenter.start();
        presenter.createReceipt(receipt);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so Back does nothing until the presenter sees a completed upload
        // and calls showMain.
        presenter.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter deletes the temporary file here unless the upload completed.
        presenter.onDestroy();
    }

    @Override
    protected boolean shouldRequestPermission() {
        return false;
    }

    @Override
    protected void onLocationChanged(LatLng location) {
        super.onLocationChanged(location);
        // Every location update from the base class is passed on; the presenter drops null fixes
        // and sends the rest through LocationUpdater.
        presenter.onNewLocation(location);
    }

    @Override
    public void showUploadStarted() {
        if (isActive()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // startLocationUpdates runs after the inflate, so the cancel button it looks
                    // up already exists.
                    inflateLayout(R.layout.include_uploading_coupon);
                    startLocationUpdates();
                }
            });
        }

    }

    /**
     * Empties the create_receipt_layout container and inflates resId into it with attachToRoot
     * false. The returned view is therefore the new layout root rather than the container, and
     * callers use it to find buttons in the fresh layout.
     */
    private View inflateLayout(int resId) {
        final ViewGroup layout = (ViewGroup) findViewById(R.id.create_receipt_layout);
        assert layout != null;
        layout.removeAllViews();
        View inflated = LayoutInflater.from(this).inflate(resId, layout, false);
        layout.addView(inflated);
        return inflated;
    }

    @Override
    public void showUploadProgress(final int progress) {
        if (isActive()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    final ProgressBar progressBar = (ProgressBar) findViewById(R.id.uploading_coupon_progress);
                    // Progress can arrive after the uploading layout was replaced by the error or
                    // success layout; the bar is then gone and the update is dropped.
                    if (progressBar == null) {
                        return;
                    }
                    // The uploading layout's bar has to leave indeterminate mode before the
                    // percentage set next becomes visible.
                    progressBar.setIndeterminate(false);
                    progressBar.setProgress(progress);
                    // This is called on every progress tick; the hasOnClickListeners check keeps
                    // the listener from being added again.
                    startLocationUpdates();
                }
            });
        }

    }

    @Override
    public void showUploadError() {
        if (isActive()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final View inflated = inflateLayout(R.layout.include_upload_coupon_error);
                    // Cancel finishes this screen. Retry submits the same receipt again, and it
                    // gets past the early return because the presenter cleared its started flag
                    // when it reported the error.
                    inflated.findViewById(R.id.upload_coupon_error_cancel_button).setOnClickListener(new FinishActivityListener(CreateReceiptActivity.this));
                    inflated.findViewById(R.id.upload_coupon_error_retry_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            presenter.createReceipt(receipt);
                        }
                    });
                }
            });
        }
    }

    @Override
    public void showUploadSuccessPending() {
        if (isActive()) {
            // The close button hands control to the presenter, which answers with showMain.
            final View inflated = inflateLayout(R.layout.include_coupon_uploaded_success);
            inflated.findViewById(R.id.uploaded_coupon_close_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.onContinue();
                }
            });
        }
    }

    @Override
    public void showProcessingUploaded() {
        if (isActive()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // These views exist only in the uploading layout. At 100 percent the title
                    // switches to the processing text and the bar turns indeterminate while the
                    // last step finishes.
                    final TextView textView = (TextView) findViewById(R.id.uploading_coupon_title_text);
                    assert textView != null;
                    textView.setText(R.string.processing);
                    startLocationUpdates();
                    final ProgressBar progressBar = (ProgressBar) findViewById(R.id.uploading_coupon_progress);
                    assert progressBar != null;
                    progressBar.setIndeterminate(true);
                }
            });
        }
    }

    // Attaches the cancel listener to the upload cancel button once.
    private void startLocationUpdates() {
        // Checked for null because the current layout may lack the button, for example after the
        // error layout replaced the uploading one.
        View cancel = findViewById(R.id.uploading_coupon_cancel_button);
        if (cancel != null && !cancel.hasOnClickListeners()) {
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The presenter clears pending uploads, deletes the temporary file and closes
                    // this screen through retryPictureCapture.
                    presenter.cancelPendingRequests();
                }
            });
        }
    }

    @Override
    public void showMain() {
        if (isActive()) {
            // Builds a stack with brand details for the receipt's brand on top of the main screen,
            // so Back from brand details lands on main. TaskStackBuilder marks the first intent to
            // clear the current task, which removes the capture screens below.
            final Intent mainIntent = MainActivity.createIntent(this);
            final Intent brandDetailsActivityIntent = BrandDetailsActivity.createIntent(this, receipt.brandId());
            startActivities(TaskStackBuilder.create(this)
                    .addNextIntent(mainIntent)
                    .addNextIntent(brandDetailsActivityIntent)
                    .getIntents());
        }
    }

    @Override
    public void showBrandRules(Brand brand) {
        // The rules screen opens for the receipt's brand id after the stack is started, so it
        // appears above brand details.
        showMain();
        BrandRulesActivity.openBrandRules(receipt.brandId(), this);
    }

    @Override
    public void retryPictureCapture() {
        // Finishing closes this screen without opening another one.
        finish();
    }


    @Override
    public void setPresenter(ReceiptUploadContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
