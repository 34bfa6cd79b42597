package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

/**
 * Receipt as returned by the server. Its timestamps and points are kept as raw strings with no
 * parsing here.
 */
public abstract class ReceiptResponse {

  public abstract long id();

  public abstract String type();

  public abstract String url();

  @c("approved_at")
  public abstract String approvedAt();

  @c("rejected_at")
  public abstract String rejectedAt();

  @c("rejection_reason")
  public abstract String rejectionReason();

  @c("created_at")
  public abstract String createdAt();

  public abstract String points();

  public abstract String status();

  /**
   * The accessor is named for a contest, but on the wire the key is "dispute_status"; likewise
   * "dispute_reason" below.
   */
  @c("dispute_status")
  public abstract String contestStatus();

  @c("dispute_reason")
  public abstract String contestMessage();

  public static s<ReceiptResponse> typeAdapter(final f gson) {
    return new AutoValue_ReceiptResponse.GsonTypeAdapter(gson);
  }

}
