/*
 * Declares requests on purchases: listing them for a brand, fetching one, reading or contesting
 * its receipts, and cancelling it. Every method except the list takes the purchase id in the
 * purchase_id path segment. The list instead filters by brand_id as a query parameter.
 */
package me.branevex.app.android.prod.rest.endpoint;

import java.util.List;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.brand.purchase.PurchaseResponse;
import me.branevex.app.android.prod.rest.body.brand.subscriptions.ReceiptResponse;
import me.branevex.app.android.prod.rest.body.receipt.contest.ContestReceiptRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PurchaseEndpoint {

  /**
   * Cancelling uses PUT with no request body.
   */
  @PUT("/api/loyalty/v1/purchases/{purchase_id}/cancel")
  Call<DataResponse<EmptyResponseBody>> cancelPurchase(@Path("purchase_id") long purchaseId);

  /**
   * Contesting posts a ContestReceiptRequest to the purchase's receipts path, the same path
   * getReceipts reads in v2.
   */
  @POST("/api/loyalty/v1/purchases/{purchase_id}/receipts")
  Call<DataResponse<EmptyResponseBody>> contestCoupon(@Path("purchase_id") long purchaseId,
      @Body ContestReceiptRequest requestBody);

  @GET("/api/loyalty/v2/purchases/{purchase_id}")
  Call<DataResponse<PurchaseResponse>> getPurchase(@Path("purchase_id") long purchaseId);

  /**
   * The purchaseSubscriptionId argument fills the purchase_id segment.
   */
  @GET("/api/loyalty/v2/purchases/{purchase_id}/receipts")
  Call<DataResponse<List<ReceiptResponse>>> getReceipts(
      @Path("purchase_id") long purchaseSubscriptionId);

  @GET("/api/loyalty/v2/purchases")
  Call<DataResponse<List<PurchaseResponse>>> getPurchasesList(@Query("brand_id") long brandId);
}
