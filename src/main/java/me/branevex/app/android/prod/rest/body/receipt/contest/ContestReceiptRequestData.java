/*
 * Receipt id and photo URL carried under the "receipt" key. create() is package-private, so
 * outside code builds this through ContestReceiptRequest.create(), while typeAdapter() supplies
 * its Gson adapter.
 */
package me.branevex.app.android.prod.rest.body.receipt.contest;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ContestReceiptRequestData {

  static ContestReceiptRequestData create(long receiptId, String photoUrl) {
    return new AutoValue_ContestReceiptRequestData(receiptId, photoUrl);
  }

  public static TypeAdapter<ContestReceiptRequestData> typeAdapter(Gson gson) {
    return new AutoValue_ContestReceiptRequestData.GsonTypeAdapter(gson);
  }

  @SerializedName("id")
  abstract long receiptId();

  @SerializedName("url")
  abstract String photoUrl();

}
