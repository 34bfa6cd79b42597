package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.f;
import com.google.gson.s;

/**
 * Groups the point summary into three categories, each with the same expiring, active and
 * expiry-date shape.
 */
public abstract class PointSummaryResponse {

  public abstract PointSummaryItemResponse purchases();

  public abstract PointSummaryItemResponse bonuses();

  public abstract PointSummaryItemResponse promotions();

  public static s<PointSummaryResponse> typeAdapter(final f gson) {
    return new AutoValue_PointSummaryResponse.GsonTypeAdapter(gson);
  }

}
