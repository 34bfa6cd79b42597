/*
 * Public entry point for contest receipt requests: create() builds the wrapper and its nested data
 * in one step, and typeAdapter() exposes the Gson adapter for the wrapper.
 */
package me.branevex.app.android.prod.rest.body.receipt.contest;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ContestReceiptRequest {

  public static TypeAdapter<ContestReceiptRequest> typeAdapter(Gson gson) {
    return new AutoValue_ContestReceiptRequest.GsonTypeAdapter(gson);
  }

  public static ContestReceiptRequest create(long receiptId, String photoUrl) {
    return new AutoValue_ContestReceiptRequest(ContestReceiptRequestData.create(receiptId, photoUrl));
  }

  @SerializedName("receipt")
  abstract ContestReceiptRequestData requestData();


}
