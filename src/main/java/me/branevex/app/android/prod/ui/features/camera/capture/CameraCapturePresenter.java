/*
 * Turns a capture event into a NewReceipt and tells the view which review screen to open. Pictures
 * go to image review with the purchase id attached; scanned codes go to store review unless a
 * purchase id is set. Its only state is the view it was created for, and it registers itself with
 * that view on construction.
 */
package me.branevex.app.android.prod.ui.features.camera.capture;

import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.domain.dto.NewReceiptType;
import me.branevex.app.android.prod.ui.contract.ReceiptCaptureContract;

class CameraCapturePresenter implements ReceiptCaptureContract.Presenter {

    private final ReceiptCaptureContract.View view;

    CameraCapturePresenter(ReceiptCaptureContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void onNewQrCode(String url, long brandId, String brandName, long purchaseId) {
        // A QR code cannot be used to contest an existing purchase.
        if (purchaseId > 0) {
            view.showCouponContestInvalidQrCode();
        } else {
            openStoreReview(NewReceipt.builder()
                    .url(url)
                    .brandId(brandId)
                    .brandName(brandName)
                    .type(NewReceiptType.QRCODE)
                    .brandName(brandName)
                    .build());
        }
    }

    private void openStoreReview(NewReceipt receipt) {
        view.showStoreReview(receipt);
    }

    @Override
    public void onNewPicture(String path, long brandId, String brandName, long purchaseId) {
        final NewReceipt newReceipt = NewReceipt.builder()
                .fileUrl(path)
                .brandId(brandId)
                .type(NewReceiptType.IMAGE)
                .purchaseId(purchaseId)
                .brandName(brandName)
                .build();
        // purchaseId is not checked here, so a picture is accepted both for a new receipt and for
        // an existing purchase.
        view.showImageReview(newReceipt);
    }

}
