package me.branevex.app.android.prod.rest.body.brand.purchase;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

/**
 * Purchase result from the API. type, url, createdAt and status must be non-null.
 */
public abstract class PurchaseResponse {

  public abstract long id();

  public abstract String type();

  public abstract String url();

  /**
   * The JSON key differs from the accessor name.
   */
  @c("created_at")
  public abstract String createdAt();

  public abstract String status();

  @c("receipts_count")
  public abstract int receiptsCount();

  public abstract int points();

  /**
   * Returns a new adapter whose defaults start at 0 and null.
   */
  public static s<PurchaseResponse> typeAdapter(f gson) {
    return new AutoValue_PurchaseResponse.GsonTypeAdapter(gson);
  }

}
