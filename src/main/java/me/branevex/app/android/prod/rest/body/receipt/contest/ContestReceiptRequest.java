package me.branevex.app.android.prod.rest.body.receipt.contest;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

public abstract class ContestReceiptRequest {

  /**
   * Adapter that reads and writes the "receipt" wrapper object.
   */
  public static s<ContestReceiptRequest> typeAdapter(f gson) {
    return new AutoValue_ContestReceiptRequest.GsonTypeAdapter(gson);
  }

  /**
   * photoUrl may be null; nothing along this path checks it.
   */
  public static ContestReceiptRequest create(long receiptId, String photoUrl) {
    return new AutoValue_ContestReceiptRequest(ContestReceiptRequestData.create(receiptId, photoUrl));
  }

  @c("receipt")
  abstract ContestReceiptRequestData requestData();


}
