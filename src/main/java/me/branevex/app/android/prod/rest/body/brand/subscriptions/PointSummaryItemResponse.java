package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

/**
 * Point counts for one category: how many are expiring and how many are active, plus the expiry
 * date as a raw string.
 */
public abstract class PointSummaryItemResponse {

  public abstract int expiring();

  @c("expire_date")
  public abstract String expireDate();

  public abstract int active();

  public static s<PointSummaryItemResponse> typeAdapter(final f gson) {
    return new AutoValue_PointSummaryItemResponse.GsonTypeAdapter(gson);
  }

}
