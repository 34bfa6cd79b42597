/*
 * Declares the four extracted items of a receipt: coo, cnpj, total value and sale time. The
 * SerializedName keys match the literals that the returned adapter reads and writes, so renaming
 * one requires renaming the other.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ExtractionValuesResponseBody {

  public static TypeAdapter<ExtractionValuesResponseBody> typeAdapter(Gson gson) {
    return new AutoValue_ExtractionValuesResponseBody.GsonTypeAdapter(gson);
  }

  public abstract ExtractionItemResponseBody coo();

  public abstract ExtractionItemResponseBody cnpj();

  @SerializedName("total_value")
  public abstract ExtractionItemResponseBody totalValue();

  @SerializedName("sale_time")
  public abstract ExtractionItemResponseBody saleTime();

}
