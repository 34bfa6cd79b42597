/*
 * Declares a purchase response as seven abstract accessors, mapping createdAt and receiptsCount to
 * snake_case JSON keys. typeAdapter exposes the Gson adapter from AutoValue_PurchaseResponse.
 */
package me.branevex.app.android.prod.rest.body.brand.purchase;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PurchaseResponse {

  public abstract long id();

  public abstract String type();

  public abstract String url();

  @SerializedName("created_at")
  public abstract String createdAt();

  public abstract String status();

  @SerializedName("receipts_count")
  public abstract int receiptsCount();

  public abstract int points();

  /**
   * Each call returns a new adapter with its own unset defaults.
   */
  public static TypeAdapter<PurchaseResponse> typeAdapter(Gson gson) {
    return new AutoValue_PurchaseResponse.GsonTypeAdapter(gson);
  }

}
