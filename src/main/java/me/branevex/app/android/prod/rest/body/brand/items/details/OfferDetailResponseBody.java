package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

import java.util.List;

/**
 * Offer detail payload. It has the same brand and store fields as the reward payload, but no point
 * fields.
 */
public abstract class OfferDetailResponseBody {

  public abstract long id();

  public abstract String name();

  public abstract String description();

  public abstract String image();

  /**
   * The annotated names are the snake_case JSON keys for the camelCase accessors.
   */
  @c("brand_logo")
  public abstract String brandLogo();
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

  public static s<OfferDetailResponseBody> typeAdapter(f gson) {
    return new AutoValue_OfferDetailResponseBody.GsonTypeAdapter(gson);
  }

}
