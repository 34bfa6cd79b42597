/*
 * Declares the value shape of one formatted rule entry, made up of an image, a title and a
 * description, plus a static hook that hands Gson an adapter for it.
 */
package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DetailFormattedRules {

  public abstract String image();

  public abstract String title();

  public abstract String description();

  public static TypeAdapter<DetailFormattedRules> typeAdapter(Gson f) {
    return new AutoValue_DetailFormattedRules.GsonTypeAdapter(f);
  }

}
