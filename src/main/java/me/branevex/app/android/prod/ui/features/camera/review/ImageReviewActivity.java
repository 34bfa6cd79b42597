/*
 * Shows the captured receipt image and lets the user accept or discard it. The activity reads a
 * NewReceipt from its launch intent and loads the image at the receipt's fileUrl. Acceptance goes
 * to the presenter, which calls back one of the two navigate methods. Both follow-up screens start
 * with request code 100, and any result for that code closes this screen too. Discarding, by the
 * cancel button or by back, marks the result cancelled and deletes the temporary image file.
 */
package me.branevex.app.android.prod.ui.features.camera.review;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.util.TempFiles;
import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.ui.contract.ReceiptImageContract;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.camera.create.CreateReceiptActivity;
import me.branevex.app.android.prod.ui.features.camera.store.StoreReviewActivity;

public final class ImageReviewActivity extends BaseAppActivity implements ReceiptImageContract.View {

    private ReceiptImageContract.Presenter presenter;
    private NewReceipt receipt;

    /**
     * Stores the receipt under the same extra key that onCreate reads back, so the two keys must
     * stay equal.
     */
    public static Intent createIntent(Context from, NewReceipt receipt) {
        Intent intent = new Intent(from, ImageReviewActivity.class);
        intent.putExtra("NEW_RECEIPT_EXTRA", receipt);
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_review);
        // The presenter constructor calls setPresenter on this activity, so presenter is already
        // set when onStart calls start on it.
        new ImageReviewPresenter(this);
        // Read before loadImage and bindButtons, because both use receipt.
        receipt = getIntent().getExtras().getParcelable("NEW_RECEIPT_EXTRA");
        loadImage();
        bindButtons();
    }

    @Override protected void onStart() {
        super.onStart();
        AnalyticsTracker.trackScreen(getString(R.string.google_analytics_image_review_screen_name), this);
        presenter.start();
    }

    @Override public void setPresenter(ReceiptImageContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void bindButtons() {
        View accept = findViewById(R.id.image_review_accept);
        assert accept != null;
        accept.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // The presenter picks the next screen from the receipt's purchaseId.
                presenter.onImageAccepted(receipt);
            }
        });
        View cancel = findViewById(R.id.image_review_cancel);
        assert cancel != null;
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                // Deletes the image file before finishing, so a discarded capture does not stay on
                // disk.
                cancelReview();
                finish();
            }
        });
    }

    @Override public void onBackPressed() {
        cancelReview();
        super.onBackPressed();
    }

    /**
     * Marks the result as cancelled and deletes the temporary image file at the receipt's
     * fileUrl.
     */
    protected void cancelReview() {
        setResult(RESULT_CANCELED);
        TempFiles.deleteFile(receipt.fileUrl());
    }

    private void loadImage() {
        ImageView image = (ImageView) findViewById(R.id.image_review_image);
        assert image != null;
        String imageUrl = receipt.fileUrl();
        assert imageUrl != null;
        ImageLoaderProvider.get(this).load(imageUrl, image, R.drawable.ic_camera_explain);
    }

    @Override public void navigateToShowStoreReview(NewReceipt acceptedReceipt) {
        // Request code 100 is matched in onActivityResult, which finishes this screen whatever the
        // result code.
        startActivityForResult(StoreReviewActivity.createIntent(acceptedReceipt, this), 100);
    }

    @Override public void navigateToCreateReceipt(NewReceipt acceptedReceipt) {
        startActivityForResult(CreateReceiptActivity.createIntent(acceptedReceipt, this), 100);
    }

    @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Close this screen once the follow-up screen returns.
        switch (requestCode) {
            case 100:
                finish();
                break;
        }
    }
}
