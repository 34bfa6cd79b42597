/*
 * Drives the upload of one NewReceipt for CreateReceiptActivity. createReceipt filters out
 * receipts that do not qualify, submits the rest through ReceiptService, and relays progress,
 * errors and success back to the view. Two flags carry the state: uploadStarted blocks duplicate
 * submissions until an error clears it, and uploadCompleted switches Back handling, temporary file
 * cleanup and start() to the post-upload path. After success the view shows the success layout,
 * unless purchaseId is 0 and the brand rule check returns true, in which case the brand is loaded
 * and its rules are shown.
 */
package me.branevex.app.android.prod.ui.features.camera.create;

import com.google.android.gms.maps.model.LatLng;

import java.util.List;

import me.branevex.app.android.prod.domain.BrandRuleInteractor;
import me.branevex.app.android.prod.domain.Callback;
import me.branevex.app.android.prod.domain.LocationUpdater;
import me.branevex.app.android.prod.domain.ProgressCallback;
import me.branevex.app.android.prod.domain.ReceiptService;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.util.TempFiles;
import me.branevex.app.android.prod.domain.dto.Brand;
import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.domain.dto.NewReceiptType;
import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.ui.contract.ReceiptUploadContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

class CreateReceiptPresenter implements ReceiptUploadContract.Presenter {

    private final String tag = CreateReceiptPresenter.class.getSimpleName();
    private final ReceiptUploadContract.View view;
    /**
     * Used only as the context of the ScreenCallback in checkBrandRules.
     */
    private final BaseAppActivity activity;
    private final ReceiptService receiptUploader;

    private final BrandRuleInteractor brandRepository;
    private final LocationUpdater locationRepository;

    /**
     * Set by the first createReceipt call; every other method that reads it requires that call to
     * have happened.
     */
    private NewReceipt receipt;
    /**
     * True from submission until an upload error arrives; while it is true, createReceipt returns
     * at once.
     */
    private boolean uploadStarted;
    /**
     * Set only by a successful upload and never cleared.
     */
    private boolean uploadCompleted;

    CreateReceiptPresenter(ReceiptUploadContract.View view,
                           BaseAppActivity activity,
                           ReceiptService receiptUploader,
                           BrandRuleInteractor brandRepository,
                           LocationUpdater locationRepository) {
        this.view = view;
        this.activity = activity;
        this.receiptUploader = receiptUploader;
        this.brandRepository = brandRepository;
        this.locationRepository = locationRepository;
        view.setPresenter(this);

    }

    @Override
    public void createReceipt(NewReceipt receipt) {
        if (uploadStarted) {
            return;
        }
        this.receipt = receipt;
        // Only QR codes, rated receipts or receipts for an existing purchase are uploaded.
        if (!NewReceiptType.QRCODE.equals(this.receipt.type())
                && !this.receipt.hasRating()
                && this.receipt.purchaseId() == 0) {
            // Example: an IMAGE receipt with no rating and purchaseId 0 returns here, with nothing
            // shown and uploadStarted still false, whereas an IMAGE receipt with purchaseId 7 is
            // uploaded.
            return;
        }
        // The uploading layout is shown before the request is sent, so the first progress callback
        // has a bar to update.
        view.showUploadStarted();
        uploadReceipt();
        // Set after submitting; a failed upload clears it again so the retry can send.
        uploadStarted = true;
    }

    private void uploadReceipt() {
        receiptUploader.submitReceipt(receipt, new UploadCallback());
    }

    @Override
    public void onNewLocation(LatLng location) {
        // Null fixes are ignored, and the outcome is only logged with no effect on the upload.
        if (location != null) {
            locationRepository.updateLocation(location.latitude, location.longitude,
                    new Callback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            AnalyticsTracker.log(CreateReceiptActivity.class.getSimpleName(),
                                    "User location sent.");
                        }

                        @Override
                        public void onError(List<String> errors) {
                            AnalyticsTracker.log(CreateReceiptActivity.class.getSimpleName(),
                                    "Failed update user location. errors: " + errors);
                        }
                    });
        }

    }

    @Override
    public void onContinue() {
        view.showMain();
    }

    @Override
    public void onBackPressed() {
        // While uploading, or after an error, Back does nothing here.
        if (uploadCompleted) {
            view.showMain();
        }
    }

    @Override
    public void cancelPendingRequests() {
        receiptUploader.clear();
        TempFiles.deleteFile(receipt.fileUrl());
        view.retryPictureCapture();
    }

    @Override
    public void onDestroy() {
        // A completed upload already deleted the file in UploadCallback.onSuccess, so the file is
        // deleted here only when the upload did not finish.
        if (!uploadCompleted) {
            TempFiles.deleteFile(receipt.fileUrl());
        }
    }

    @Override
    public void start() {
        // Runs on every onStart after completion, so returning to the screen repeats the rules
        // check and shows its result again.
        if (uploadCompleted) {
            checkRulesDisplayed();
        }
    }

    @SuppressWarnings("PMD")
    protected void checkBrandRules() {
        // The brand id is narrowed to int; a value above Integer.MAX_VALUE wraps, so 2147483648
        // becomes -2147483648.
        brandRepository.loadBrand((int) receipt.brandId(), new ScreenCallback<Brand>(activity) {
            @Override
            public void onSuccess(Brand value) {
                // The rules are shown first and then marked as displayed under the loaded brand's
                // own id.
                view.showBrandRules(value);
                brandRepository.markRuleDisplayed(value.getId());
            }

            @Override
            public void onError(List<String> errors) {
                // If the brand cannot be loaded, the user still reaches the main screen.
                view.showMain();
                AnalyticsTracker.logError(tag, "Unable to get brand", new Exception());
            }

        });
    }

    @SuppressWarnings("PMD")
    protected void checkRulesDisplayed() {
        // Receipts tied to an existing purchase skip the rules check and go straight to the
        // success layout.
        if (receipt.purchaseId() != 0) {
            view.showUploadSuccessPending();
        } else {
            brandRepository.checkRuleDisplayed((int) receipt.brandId(), new Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean value) {
                    // true leads to loading the brand and showing its rules; false shows the
                    // success layout.
                    if (value) {
                        checkBrandRules();
                    } else {
                        view.showUploadSuccessPending();
                    }
                }

                @Override
                public void onError(List<String> errors) {
                    // On error only a log entry is made, and no view method is called.
                    AnalyticsTracker.logError(tag, "Unable to check rules displayed", new Exception());
                }
            });
        }
    }

    /**
     * Callback for one submission. It reads the presenter's current receipt field rather than a
     * copy, so it sees the receipt most recently passed to createReceipt.
     */
    private final class UploadCallback implements ProgressCallback<Long> {

        @Override
        public void onSuccess(Long value) {
            // Set before the rules check so that a later start() or Back sees the completed state.
            uploadCompleted = true;
            TempFiles.deleteFile(receipt.fileUrl());
            checkRulesDisplayed();
        }

        @Override
        public void onProgress(int progress) {
            onUploadProgress(progress);
        }

        @Override
        public void onError(List<String> errors) {
            // Cleared so that the view's retry button can get past the early return in
            // createReceipt.
            uploadStarted = false;
            view.showUploadError();
        }
    }

    protected void onUploadProgress(int value) {
        // Example: 35 sets the bar to 35, while exactly 100 switches the view to the processing
        // state instead of drawing a full bar.
        if (value == 100) {
            view.showProcessingUploaded();
        } else {
            view.showUploadProgress(value);
        }
    }

}
