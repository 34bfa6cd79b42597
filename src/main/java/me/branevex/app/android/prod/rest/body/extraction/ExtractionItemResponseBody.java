/*
 * Declares one extracted field with required and shows flags and a string value, and typeAdapter
 * supplies the Gson adapter that reads and writes it.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ExtractionItemResponseBody {

  public static TypeAdapter<ExtractionItemResponseBody> typeAdapter(Gson gson) {
    return new AutoValue_ExtractionItemResponseBody.GsonTypeAdapter(gson);
  }

  public abstract boolean required();

  public abstract boolean shows();

  public abstract String value();

}
