/*
 * Declares the shape of an offer detail body as abstract accessors, with @SerializedName giving
 * the JSON key wherever it differs from the accessor name. A static factory returns a Gson adapter
 * for the type.
 */
package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class OfferDetailResponseBody {

  public abstract long id();

  public abstract String name();

  public abstract String description();

  public abstract String image();

  @SerializedName("brand_logo")
  public abstract String brandLogo();
  @SerializedName("brand_name")
  public abstract String brandName();
  @SerializedName("brand_id")
  public abstract long brandId();
  /**
   * The accessor storeMapPinImage maps to the key map_pin_image, not store_map_pin_image.
   */
  @SerializedName("map_pin_image")
  public abstract String storeMapPinImage();
  @SerializedName("stores_count")
  public abstract int storesCount();

  @SerializedName("formatted_rules")
  public abstract List<DetailFormattedRules> rules();

  public static TypeAdapter<OfferDetailResponseBody> typeAdapter(Gson gson) {
    return new AutoValue_OfferDetailResponseBody.GsonTypeAdapter(gson);
  }

}
