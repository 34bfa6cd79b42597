package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.f;
import com.google.gson.s;

/**
 * Value type for a rule entry: image, title and description strings.
 */
public abstract class DetailFormattedRules {

  public abstract String image();

  public abstract String title();

  public abstract String description();

  /**
   * Adapter factory. It delegates to the generated AutoValue_DetailFormattedRules adapter.
   */
  public static s<DetailFormattedRules> typeAdapter(f f) {
    return new AutoValue_DetailFormattedRules.GsonTypeAdapter(f);
  }

}
