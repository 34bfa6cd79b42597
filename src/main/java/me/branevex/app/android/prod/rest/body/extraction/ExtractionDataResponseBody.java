/*
 * Declares the data section of an extraction reply, made of a values group and an encoded string,
 * which is read and written by the adapter that typeAdapter returns.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ExtractionDataResponseBody {

  public static TypeAdapter<ExtractionDataResponseBody> typeAdapter(Gson gson) {
    return new AutoValue_ExtractionDataResponseBody.GsonTypeAdapter(gson);
  }

  public abstract ExtractionValuesResponseBody values();

  public abstract String encoded();

}
