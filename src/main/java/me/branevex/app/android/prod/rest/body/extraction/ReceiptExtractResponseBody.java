/*
 * Declares the extraction reply, with success and confirmation flags and a data section, and
 * supplies the Gson adapter used to read and write it.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ReceiptExtractResponseBody {

  public static TypeAdapter<ReceiptExtractResponseBody> typeAdapter(Gson gson) {
    return new AutoValue_ReceiptExtractResponseBody.GsonTypeAdapter(gson);
  }

  public abstract boolean success();

  public abstract boolean confirmation();

  public abstract ExtractionDataResponseBody data();

}
