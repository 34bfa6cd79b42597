/*
 * Abstract receipt record with a long id and ten string properties, points among them. The
 * annotations give the JSON keys, for example dispute_status and dispute_reason for contestStatus
 * and contestMessage. typeAdapter returns the matching Gson adapter.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ReceiptResponse {

  public abstract long id();

  public abstract String type();

  public abstract String url();

  @SerializedName("approved_at")
  public abstract String approvedAt();

  @SerializedName("rejected_at")
  public abstract String rejectedAt();

  @SerializedName("rejection_reason")
  public abstract String rejectionReason();

  @SerializedName("created_at")
  public abstract String createdAt();

  public abstract String points();

  public abstract String status();

  @SerializedName("dispute_status")
  public abstract String contestStatus();

  @SerializedName("dispute_reason")
  public abstract String contestMessage();

  /**
   * Each call builds a fresh adapter with id defaulting to 0 and every string defaulting to null.
   * Callers who need other defaults must call its setters.
   */
  public static TypeAdapter<ReceiptResponse> typeAdapter(final Gson gson) {
    return new AutoValue_ReceiptResponse.GsonTypeAdapter(gson);
  }

}
