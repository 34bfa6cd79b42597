/*
 * Routes an accepted receipt: a purchaseId of 0 sends it to the store review screen, and any other
 * value goes straight to receipt creation. The constructor registers the presenter with its view,
 * so creating it is all the wiring needed.
 */
package me.branevex.app.android.prod.ui.features.camera.review;

import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.ui.contract.ReceiptImageContract;

final class ImageReviewPresenter implements ReceiptImageContract.Presenter {

    private final ReceiptImageContract.View view;

    ImageReviewPresenter(ReceiptImageContract.View view) {
        this.view = view;
        view.setPresenter(this);
    }

    @Override public void start() {
    }

    @Override public void onImageAccepted(NewReceipt receipt) {
        if (receipt.purchaseId() == 0) {
            view.navigateToShowStoreReview(receipt);
        } else {
            view.navigateToCreateReceipt(receipt);
        }
    }
}
