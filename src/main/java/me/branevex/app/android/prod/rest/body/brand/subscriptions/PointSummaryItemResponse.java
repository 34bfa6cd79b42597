/*
 * Response item with an expiring count, an active count and an expire date string annotated as
 * expire_date. Its Gson adapter comes from AutoValue_PointSummaryItemResponse.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PointSummaryItemResponse {

  public abstract int expiring();

  @SerializedName("expire_date")
  public abstract String expireDate();

  public abstract int active();

  public static TypeAdapter<PointSummaryItemResponse> typeAdapter(final Gson gson) {
    return new AutoValue_PointSummaryItemResponse.GsonTypeAdapter(gson);
  }

}
