/*
 * Request body carrying an int brand id and a subscribe flag. brandId is annotated with the
 * brand_id key. Construction goes through the AutoValue_BrandSubscriptionRequest class, and so
 * does the Gson adapter returned by typeAdapter.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class BrandSubscriptionRequest {

  @SerializedName("brand_id")
  public abstract int brandId();

  public abstract boolean subscribe();

  public static BrandSubscriptionRequest create(final int brandId, final boolean subscribe) {
    return new AutoValue_BrandSubscriptionRequest(brandId, subscribe);
  }

  public static TypeAdapter<BrandSubscriptionRequest> typeAdapter(final Gson gson) {
    return new AutoValue_BrandSubscriptionRequest.GsonTypeAdapter(gson);
  }
}
