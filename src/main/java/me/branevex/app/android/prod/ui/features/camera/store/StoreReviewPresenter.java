/*
 * Holds the receipt under review and decides what the store review screen shows. setNewReceipt
 * hides the tags, disables send and loads the brand card. On success it shows the brand name and
 * records in hasReviewTags whether the brand supplies any tags. Rating changes then enable send
 * and show the low or high tag list. sendReceipt attaches the rating, a flag for ratings above 3
 * and the chosen tags before passing the receipt on.
 */
package me.branevex.app.android.prod.ui.features.camera.store;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.util.TempFiles;
import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.domain.dto.NewReceiptType;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.contract.ReceiptReviewContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

class StoreReviewPresenter implements ReceiptReviewContract.Presenter {

    private final ReceiptReviewContract.View view;
    private final BaseAppActivity activity;
    private NewReceipt receipt;
    /**
     * Stays false until the brand card loads with at least one tag, so rating changes before then
     * show no tag list.
     */
    private boolean hasReviewTags;

    StoreReviewPresenter(ReceiptReviewContract.View view, BaseAppActivity activity) {
        this.view = view;
        this.activity = activity;
        view.setPresenter(this);
    }

    @Override public void setNewReceipt(NewReceipt receipt) {
        this.receipt = receipt;
        view.hideReviewItems();
        view.setSendEnabled(false);
        new BrandInteractor().loadBrandCard(receipt.brandId(), new ScreenCallback<BrandCardEntity>(activity) {
            @Override public void onSuccess(BrandCardEntity data) {
                bindBrandCard(data);
            }

            // A failed load leaves the name unset, the tags hidden and hasReviewTags false; a
            // rating still enables send.
            @Override public void onError(List<String> errors) {
            }

            public void bindBrandCard(BrandCardEntity brandCard) {
                view.setBrandName(brandCard.getName());
                String[] storeReviewTags = brandCard.getStoreReviewTags();
                if (storeReviewTags == null || storeReviewTags.length == 0) {
                    hasReviewTags = false;
                } else {
                    hasReviewTags = true;
                    ArrayList<String> tags = new ArrayList<>(storeReviewTags.length);
                    Collections.addAll(tags, storeReviewTags);
                    view.setReviewItems(tags);
                }
            }
        });
    }

    private void submitReceipt(NewReceipt acceptedReceipt) {
        // Send is disabled in both branches; after the empty rating error it stays off until the
        // next rating change.
        view.setSendEnabled(false);
        if (acceptedReceipt.reviewRating() == 0) {
            view.showEmptyRatingError();
        } else {
            view.sendReceipt(acceptedReceipt);
            view.hideReviewItems();
        }
    }

    @Override public void reviewCancelled() {
        if (receipt.type() == NewReceiptType.IMAGE) {
            TempFiles.deleteFile(receipt.fileUrl());
            view.finish();
        }
    }

    @Override public void sendReceipt(int rating, List<String> tags) {
        // Example: a rating of 4 gives true for the second argument, and a rating of 3 gives
        // false.
        submitReceipt(receipt.withReview(rating, rating > 3, tags));
    }

    @Override public void onRatingChange(int rating) {
        // Example: 0 hides the tags and blocks send, 2 shows the low list, and 5 shows the high
        // list; a list appears only if the brand had tags.
        if (rating == 0) {
            view.hideReviewItems();
            view.setSendEnabled(false);
        } else if (rating <= 3) {
            if (hasReviewTags) {
                view.showLowRatingOptions();
            }
            view.setSendEnabled(true);
        } else {
            if (hasReviewTags) {
                view.showHighRatingOptions();
            }
            view.setSendEnabled(true);
        }
    }

    @Override public void start() {
    }
}
