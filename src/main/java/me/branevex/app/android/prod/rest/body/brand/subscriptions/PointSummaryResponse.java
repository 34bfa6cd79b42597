/*
 * Groups three PointSummaryItemResponse items, one each for purchases, bonuses and promotions.
 * typeAdapter hands Gson the adapter from AutoValue_PointSummaryResponse.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PointSummaryResponse {

  public abstract PointSummaryItemResponse purchases();

  public abstract PointSummaryItemResponse bonuses();

  public abstract PointSummaryItemResponse promotions();

  public static TypeAdapter<PointSummaryResponse> typeAdapter(final Gson gson) {
    return new AutoValue_PointSummaryResponse.GsonTypeAdapter(gson);
  }

}
