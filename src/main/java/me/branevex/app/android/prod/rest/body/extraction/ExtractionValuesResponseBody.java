package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

public abstract class ExtractionValuesResponseBody {

  public static s<ExtractionValuesResponseBody> typeAdapter(f gson) {
    return new AutoValue_ExtractionValuesResponseBody.GsonTypeAdapter(gson);
  }

  public abstract ExtractionItemResponseBody coo();

  public abstract ExtractionItemResponseBody cnpj();

  /**
   * These names must match the keys the generated adapter reads; changing one alone breaks parsing
   * of that field.
   */
  @c("total_value")
  public abstract ExtractionItemResponseBody totalValue();

  @c("sale_time")
  public abstract ExtractionItemResponseBody saleTime();

}
