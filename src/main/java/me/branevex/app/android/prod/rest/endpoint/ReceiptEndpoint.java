/*
 * Declares receipt requests: creating a receipt, and reading metadata about approved receipts.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.MetaDataResponse;
import me.branevex.app.android.prod.rest.body.receipt.create.CreateReceiptRequestBody;
import me.branevex.app.android.prod.rest.body.receipt.create.ReceiptResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface ReceiptEndpoint {

  /**
   * The body goes to the v3 path, and the reply is not wrapped in DataResponse.
   */
  @POST("/api/loyalty/v3/receipts")
  Call<ReceiptResponseBody> postCreateReceipt(@Body CreateReceiptRequestBody body);

  /**
   * The query string is fixed in the annotation. per_page=1 keeps the page small because only
   * MetaDataResponse is read.
   */
  @GET("/api/loyalty/v1/receipts?status=approved&per_page=1")
  Call<MetaDataResponse> getApprovedReceiptsMeta();
}
