/*
 * Handles a brand's purchases and coupons over the authenticated service: loading one or all
 * purchases, cancelling a purchase, loading coupons built from receipt responses, and contesting a
 * coupon. Every method first builds an endpoint and returns an unauthorized error if none exists,
 * then enqueues one request whose onSuccess maps the body. A ParseException during mapping is
 * logged under the class tag and turned into a remote error. In the list methods the first failure
 * aborts the whole result, so the caller never gets a partial list.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.dto.purchase.Coupon;
import me.branevex.app.android.prod.domain.dto.purchase.CouponContestAction;
import me.branevex.app.android.prod.domain.dto.purchase.CouponStatus;
import me.branevex.app.android.prod.domain.dto.purchase.CouponType;
import me.branevex.app.android.prod.domain.dto.purchase.Purchase;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.mapper.PurchaseMapper;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.brand.purchase.PurchaseResponse;
import me.branevex.app.android.prod.rest.body.brand.subscriptions.ReceiptResponse;
import me.branevex.app.android.prod.rest.body.receipt.contest.ContestReceiptRequest;
import me.branevex.app.android.prod.rest.endpoint.PurchaseEndpoint;
import me.branevex.app.android.prod.util.DateFormatter;
import me.branevex.app.android.prod.util.StringUtil;

public final class PurchaseRepository {

    private static final String logTag = PurchaseRepository.class.getSimpleName();

    private PurchaseEndpoint createEndpoint() {
        return ServiceGenerator.createAuthenticatedService(PurchaseEndpoint.class);
    }

    public void loadPurchase(final long id, final RepositoryCallback<Purchase> callback) {
        PurchaseEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        endpoint.getPurchase(id)
                .enqueue(new ApiCallback<DataResponse<PurchaseResponse>>(callback) {

                    @Override
                    public void onSuccess(final DataResponse<PurchaseResponse> data) {
                        // A ParseException from the mapper becomes a remote error, so bad data
                        // follows the same error path as a failed call.
                        PurchaseMapper purchaseMapper = new PurchaseMapper();
                        try {
                            Purchase purchase = purchaseMapper.toPurchase(data.getData());
                            callback.onSuccess(purchase);
                        }
                        catch (ParseException e) {
                            AnalyticsTracker.logError(logTag, "Error parsing purchase response", e);
                            callback.onError(RepositoryError.remoteError());
                        }
                    }

                });
    }

    public void loadPurchases(final long brandId, final RepositoryCallback<List<Purchase>> callback) {
        PurchaseEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        endpoint.getPurchasesList(brandId).enqueue(new ApiCallback<DataResponse<List<PurchaseResponse>>>(callback) {

            @Override
            public void onSuccess(final DataResponse<List<PurchaseResponse>> data) {
                List<PurchaseResponse> responses = data.getData();
                List<Purchase> purchases = new ArrayList<>(responses.size());

                // One mapper serves every item. The return after onError stops the loop, so
                // onSuccess is not also called.
                PurchaseMapper purchaseMapper = new PurchaseMapper();
                for (PurchaseResponse response : responses) {
                    try {
                        Purchase purchase = purchaseMapper.toPurchase(response);
                        purchases.add(purchase);
                    }
                    catch (ParseException e) {
                        AnalyticsTracker.logError(logTag, "Error parsing purchase response", e);
                        callback.onError(RepositoryError.remoteError());
                        return;
                    }
                }
                callback.onSuccess(purchases);
            }

        });
    }

    /**
     * The brand id is what identifies the purchase to cancel. Success carries no value, so null is
     * delivered.
     */
    public void cancelPurchase(final long brandId, final RepositoryCallback<Void> callback) {
        PurchaseEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        endpoint.cancelPurchase(brandId)
                .enqueue(new ApiCallback<DataResponse<EmptyResponseBody>>(callback) {

                    @Override
                    public void onSuccess(final DataResponse<EmptyResponseBody> data) {
                        callback.onSuccess(null);
                    }

                });
    }

    public void loadCoupons(final long brandId, final RepositoryCallback<List<Coupon>> callback) {
        PurchaseEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        endpoint.getReceipts(brandId)
                .enqueue(new ApiCallback<DataResponse<List<ReceiptResponse>>>(callback) {
                	
                    @Override
                    public void onSuccess(final DataResponse<List<ReceiptResponse>> data) {
                        List<ReceiptResponse> dataResponses = data.getData();
                        // One ISO date-time formatter parses every createdAt in the list.
                        DateFormatter dateFormatter = DateFormatter.isoDateTime();
                        List<Coupon> coupons = new ArrayList<>(dataResponses.size());

                    	for (ReceiptResponse dataResponse : dataResponses) {
                    		try {
                                String pointsString = dataResponse.points();
                                // A null or empty points string counts as zero seals. Otherwise
                                // the string is parsed as a decimal int, so "12" gives 12.
                                int seals = StringUtil.isNullOrEmpty(pointsString) ? 0 : Integer.parseInt(pointsString);
                                CouponContestAction contestAction;
                                // Maps the server's contest status to an action. can_dispute
                                // allows contesting and new_picture asks for a new picture.
                                // cant_dispute, or any other value, means no action.
                                switch (dataResponse.contestStatus()) {
                                    case "can_dispute":
                                        contestAction = CouponContestAction.CONTEST;
                                        break;
                                    case "new_picture":
                                        contestAction = CouponContestAction.CONTEST_WITH_PICTURE;
                                        break;
                                    case "cant_dispute":
                                    default:
                                        contestAction = CouponContestAction.NO_ACTION;
                                        break;
                                }

	                             // Status and type go through their fromString converters. Parsing
	                             // createdAt is what can throw the ParseException handled below.
	                             Coupon coupon = Coupon.builder()
	                                   .id(dataResponse.id())
	                                   .status(CouponStatus.fromString(dataResponse.status()))
	                                   .createdAt(dateFormatter.parse(dataResponse.createdAt()))
	                                   .type(CouponType.fromString(dataResponse.type()))
	                                   .url(dataResponse.url())
	                                   .numberOfSeals(seals)
	                                   .rejectionReason(dataResponse.rejectionReason())
                                       .contestAction(contestAction)
                                       .contestMessage(dataResponse.contestMessage())
	                                   .build();
	                             coupons.add(coupon);
    	                    }
    	                    catch (ParseException e) {
    	                        AnalyticsTracker.logError(logTag, "Exception parsing coupon data", e);
        	                    // The first unparsable coupon aborts the list: the error is
        	                    // reported, and the return keeps onSuccess from running.
        	                    callback.onError(RepositoryError.remoteError());
        	                    return;
    	                    }
                    	}

                        callback.onSuccess(coupons);
                    }

                });
    }

    public void contestCoupon(final long brandId, final long couponId, final String message, final RepositoryCallback<Void> callback) {
        // The coupon id and message go in the body, while the brand id is a separate argument of
        // the call.
        ContestReceiptRequest body = ContestReceiptRequest.create(couponId, message);

        PurchaseEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        endpoint.contestCoupon(brandId, body)
                .enqueue(new ApiCallback<DataResponse<EmptyResponseBody>>(callback) {

                    @Override
                    public void onSuccess(final DataResponse<EmptyResponseBody> data) {
                        // Success carries no value, so null is delivered.
                        callback.onSuccess(null);
                    }

                });
    }

}
