package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

import java.util.List;

/**
 * Reward detail payload. The JSON keys used by its adapter must stay in line with these
 * annotations.
 */
public abstract class RewardDetailResponseBody {

  public abstract long id();

  public abstract String name();

  public abstract String image();

  public abstract String description();

  @c("brand_logo")
  public abstract String brandLogo();

  /**
   * The point fields are primitive int, so a missing key reads as 0.
   */
  @c("points_required")
  public abstract int pointsRequired();

  @c("current_points")
  public abstract int currentPoints();

  @c("brand_name")
  public abstract String brandName();
  @c("brand_id")
  public abstract long brandId();
  @c("map_pin_image")
  public abstract String storeMapPinImage();
  @c("stores_count")
  public abstract int storesCount();

  @c("formatted_rules")
  public abstract List<DetailFormattedRules> rules();


  /**
   * Adapter factory. Each call builds a new adapter with all defaults reset.
   */
  public static s<RewardDetailResponseBody> typeAdapter(f gson) {
    return new AutoValue_RewardDetailResponseBody.GsonTypeAdapter(gson);
  }

}
