/*
 * Decides whether the app may ask the user for a review and records what was asked.
 * fetchReviewStatus first reads the stored AppReviewStatus and answers "no" at once if a review
 * was accepted. Otherwise it asks the remote receipt repository for the approved-receipt count and
 * answers "yes" only for a count that differs from the last one stored and passes the 2ⁿ check.
 * saveReceiptCount stores the count a request was made for, which the next fetch compares against.
 * markReviewAccepted makes every later fetch answer "no".
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import me.branevex.app.android.prod.domain.dto.RequestAppReviewStatus;
import me.branevex.app.android.prod.domain.entity.AppReviewStatus;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.local.AppReviewStatusStore;
import me.branevex.app.android.prod.domain.repository.remote.ReceiptRepository;
import me.branevex.app.android.prod.util.MathUtil;

/**
 * A manager deciding when an app review may be requested and storing the review status.
 */

public class AppReviewManager {

    public void fetchReviewStatus(Context context, final Callback<RequestAppReviewStatus> callback) {

        AppReviewStatus status = AppReviewStatusStore.loadReviewStatus(context);
        // Count at which a review was last requested, or 0 when nothing is stored, so a first run
        // compares against 0.
        final int previousCount;
        if(status != null){
            if(status.isAcceptedReview()){
                callback.onSuccess(RequestAppReviewStatus.create(false, 0));
                return;
            }
            previousCount = status.getLastReceiptCountRequested();
        }else{
            previousCount = 0;
        }

        ReceiptRepository receiptRepository = new ReceiptRepository();
        receiptRepository.loadApprovedReceiptsCount(new RepositoryCallback() {
            @Override
            public void onSuccess(Object result) {

                handleCount((Integer) result);
            }

            void handleCount(Integer approved) {

                // approved is unboxed for this comparison. Equal counts mean this quantity was
                // already asked about: stored 4 and server 4 gives false.
                if (approved == previousCount) {
                    // review already requested for this receipt quantity
                    callback.onSuccess(RequestAppReviewStatus.create(false, 0));
                    return;
                }
                double log2 = MathUtil.log2(approved);
                // Math.round returns a long, and only a log2 value with no fraction equals it. For
                // example, 3.0 passes while 2.58 does not.
                if(log2 != Math.round(log2)){
                    // there are no 2ⁿ approved receipts
                    callback.onSuccess(RequestAppReviewStatus.create(false, 0));
                    return;
                }

                // review may be requested for this receipt quantity
                callback.onSuccess(RequestAppReviewStatus.create(true, approved));
            }

            // Repository failures are reported through onSuccess as "do not request", so callers
            // never get onError from this method.
            @Override
            public void onError(RepositoryError error) {
                callback.onSuccess(RequestAppReviewStatus.create(false, 0));
            }
        });
    }

    /**
     * Writing a new status resets the accepted flag to false. count is the value the next fetch
     * compares against.
     */
    public void saveReceiptCount(int count, Context context){

        AppReviewStatus status = new AppReviewStatus(false, count);
        AppReviewStatusStore.saveReviewStatus(status, context);
    }

    public void markReviewAccepted(Context context){

        // The accepted flag is checked before the count in fetchReviewStatus, so the 0 stored here
        // is never compared.
        AppReviewStatus status = new AppReviewStatus(true, 0);
        AppReviewStatusStore.saveReviewStatus(status, context);
    }
}
