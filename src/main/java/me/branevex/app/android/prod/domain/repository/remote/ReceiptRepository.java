/*
 * Submits new receipts and reads the count of approved receipts over the authenticated service.
 * Each enqueued call is kept in a set so cancelAll can cancel the ones still tracked. A call is
 * added before it is enqueued and removed in its success handler. The set belongs to one
 * repository instance, so cancelAll affects only calls started through that instance.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import java.util.HashSet;
import java.util.Set;

import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.MetaDataResponse;
import me.branevex.app.android.prod.rest.body.receipt.create.CreateReceiptRequestBody;
import me.branevex.app.android.prod.rest.body.receipt.create.ReceiptDataRequestBody;
import me.branevex.app.android.prod.rest.body.receipt.create.ReceiptResponseBody;
import me.branevex.app.android.prod.rest.body.receipt.create.ReceiptReviewRequestBody;
import me.branevex.app.android.prod.rest.endpoint.ReceiptEndpoint;

import retrofit2.Call;

public class ReceiptRepository {

    /**
     * Calls started by this instance; an entry leaves the set when its success handler runs.
     */
    private final Set<Call> activeCalls = new HashSet<>();

    public void createReceipt(final NewReceipt newReceipt, final RepositoryCallback<Long> callback) {
        ReceiptEndpoint endpoint = ServiceGenerator.createAuthenticatedService(ReceiptEndpoint.class);
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }

        ReceiptDataRequestBody receiptData = ReceiptDataRequestBody.builder()
                .url(newReceipt.url())
                .build();

        // A review is attached only for a rating above zero. A rating of zero or below sends the
        // receipt with a null review.
        ReceiptReviewRequestBody review = null;
        int reviewRating = newReceipt.reviewRating();
        if (reviewRating > 0) {
            review = ReceiptReviewRequestBody.create(
                    reviewRating,
                    newReceipt.positiveStoreReview(),
                    newReceipt.reviewSelectedItems()
            );
        }

        // The receipt type is sent as its description string, together with the brand id, the
        // optional review and the receipt URL.
        CreateReceiptRequestBody body = CreateReceiptRequestBody.builder()
                .receipt(receiptData)
                .brandId(newReceipt.brandId())
                .review(review)
                .type(newReceipt.type().getDescription())
                .build();

        final Call<ReceiptResponseBody> call = endpoint.postCreateReceipt(body);
        // Tracked before enqueue, so cancelAll can reach the call while it is still in flight.
        activeCalls.add(call);
        call.enqueue(new ApiCallback<ReceiptResponseBody>(callback) {

            @Override
            public void onSuccess(final ReceiptResponseBody receiptResponse) {
                activeCalls.remove(call);
                // A delivered response can still report failure. Its success flag decides between
                // returning the new receipt id and a remote error.
                if (receiptResponse.success()) {
                    callback.onSuccess(receiptResponse.receiptId());
                }
                else {
                    callback.onError(RepositoryError.remoteError());
                }
            }

        });
    }

    public void loadApprovedReceiptsCount(final RepositoryCallback<Integer> callback) {
        ReceiptEndpoint endpoint = ServiceGenerator.createAuthenticatedService(ReceiptEndpoint.class);
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
        }
        else {
            final Call<MetaDataResponse> call = endpoint.getApprovedReceiptsMeta();
            activeCalls.add(call);
            call.enqueue(new ApiCallback<MetaDataResponse>(callback) {

                @Override
                public void onSuccess(final MetaDataResponse data) {
                    activeCalls.remove(call);
                    if (data != null) {
                        // Only the metadata's total count is passed on; a total of 7 delivers 7.
                        callback.onSuccess(data.metadata().totalCount());
                    }
                }

            });
        }
    }

    public void cancelAll() {
        // Cancels each call still held in the set.
        for (Call call : activeCalls) {
            call.cancel();
        }
    }

}
