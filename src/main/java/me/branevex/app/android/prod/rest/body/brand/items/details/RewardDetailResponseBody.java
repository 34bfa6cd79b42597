/*
 * Declares the shape of a reward detail body. The adapter returned by typeAdapter reads and writes
 * these properties under the keys given here.
 */
package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class RewardDetailResponseBody {

  public abstract long id();

  public abstract String name();

  public abstract String image();

  public abstract String description();

  @SerializedName("brand_logo")
  public abstract String brandLogo();

  @SerializedName("points_required")
  public abstract int pointsRequired();

  @SerializedName("current_points")
  public abstract int currentPoints();

  @SerializedName("brand_name")
  public abstract String brandName();
  @SerializedName("brand_id")
  public abstract long brandId();
  /**
   * storeMapPinImage maps to map_pin_image, and the adapter uses this same key in both directions.
   */
  @SerializedName("map_pin_image")
  public abstract String storeMapPinImage();
  @SerializedName("stores_count")
  public abstract int storesCount();

  @SerializedName("formatted_rules")
  public abstract List<DetailFormattedRules> rules();


  /**
   * Each call builds a new adapter whose defaults start at zero, null or an empty list, so
   * defaults set on one adapter never carry over to another.
   */
  public static TypeAdapter<RewardDetailResponseBody> typeAdapter(Gson gson) {
    return new AutoValue_RewardDetailResponseBody.GsonTypeAdapter(gson);
  }

}
