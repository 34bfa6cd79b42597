package me.branevex.app.android.prod.rest.body.receipt.contest;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

public abstract class ContestReceiptRequestData {

  /**
   * Package-private, so outside code builds it through ContestReceiptRequest.create or the
   * adapter.
   */
  static ContestReceiptRequestData create(long receiptId, String photoUrl) {
    return new AutoValue_ContestReceiptRequestData(receiptId, photoUrl);
  }

  public static s<ContestReceiptRequestData> typeAdapter(f gson) {
    return new AutoValue_ContestReceiptRequestData.GsonTypeAdapter(gson);
  }

  @c("id")
  abstract long receiptId();

  @c("url")
  abstract String photoUrl();

}
