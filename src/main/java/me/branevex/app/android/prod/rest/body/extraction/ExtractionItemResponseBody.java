package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.f;
import com.google.gson.s;

public abstract class ExtractionItemResponseBody {

  /**
   * Gson uses this adapter; a missing key becomes false for booleans and null for value.
   */
  public static s<ExtractionItemResponseBody> typeAdapter(f gson) {
    return new AutoValue_ExtractionItemResponseBody.GsonTypeAdapter(gson);
  }

  public abstract boolean required();

  public abstract boolean shows();

  public abstract String value();

}
