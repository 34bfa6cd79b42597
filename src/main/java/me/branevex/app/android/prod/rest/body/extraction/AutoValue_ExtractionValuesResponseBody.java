/*
 * Groups four extracted items under the JSON keys coo, cnpj, total_value and sale_time, and
 * converts that group to and from JSON. Each item is read and written by an adapter that Gson
 * returns for ExtractionItemResponseBody, so this adapter handles only the outer object and
 * delegates every nested value. On read, each field starts from its default, which is null unless
 * a setter changed it, and is replaced only when its key appears. The snake_case keys are written
 * here as literals and must stay in step with the annotations on ExtractionValuesResponseBody.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ExtractionValuesResponseBody extends $AutoValue_ExtractionValuesResponseBody {

  AutoValue_ExtractionValuesResponseBody(
      final ExtractionItemResponseBody coo,
      final ExtractionItemResponseBody cnpj,
      final ExtractionItemResponseBody totalValue,
      final ExtractionItemResponseBody saleTime) {
    super(coo, cnpj, totalValue, saleTime);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ExtractionValuesResponseBody> {

    private final TypeAdapter<ExtractionItemResponseBody> cooAdapter;
    private final TypeAdapter<ExtractionItemResponseBody> cnpjAdapter;
    private final TypeAdapter<ExtractionItemResponseBody> totalValueAdapter;
    private final TypeAdapter<ExtractionItemResponseBody> saleTimeAdapter;
    /**
     * Because these defaults are null, a missing item key yields a null item, so callers of coo()
     * and the other getters must be ready for null.
     */
    private ExtractionItemResponseBody defaultCoo = null;
    private ExtractionItemResponseBody defaultCnpj = null;
    private ExtractionItemResponseBody defaultTotalValue = null;
    private ExtractionItemResponseBody defaultSaleTime = null;

    public GsonTypeAdapter(final Gson gson) {
      // The four adapters are looked up once here and reused for every read and write made through
      // this instance.
      this.cooAdapter = gson.getAdapter(ExtractionItemResponseBody.class);
      this.cnpjAdapter = gson.getAdapter(ExtractionItemResponseBody.class);
      this.totalValueAdapter = gson.getAdapter(ExtractionItemResponseBody.class);
      this.saleTimeAdapter = gson.getAdapter(ExtractionItemResponseBody.class);
    }

    public GsonTypeAdapter setDefaultCoo(final ExtractionItemResponseBody defaults) {
      this.defaultCoo = defaults;
      return this;
    }

    public GsonTypeAdapter setDefaultCnpj(final ExtractionItemResponseBody defaults) {
      this.defaultCnpj = defaults;
      return this;
    }

    public GsonTypeAdapter setDefaultTotalValue(final ExtractionItemResponseBody defaults) {
      this.defaultTotalValue = defaults;
      return this;
    }

    public GsonTypeAdapter setDefaultSaleTime(final ExtractionItemResponseBody defaults) {
      this.defaultSaleTime = defaults;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ExtractionValuesResponseBody object) throws IOException {
      // A null group is written as JSON null, and read maps JSON null back to null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("coo");
      // Each item, null or not, is passed straight to the nested adapter, so that adapter decides
      // how each item appears in the output.
      cooAdapter.write(jsonWriter, object.coo());
      jsonWriter.name("cnpj");
      cnpjAdapter.write(jsonWriter, object.cnpj());
      jsonWriter.name("total_value");
      totalValueAdapter.write(jsonWriter, object.totalValue());
      jsonWriter.name("sale_time");
      saleTimeAdapter.write(jsonWriter, object.saleTime());
      jsonWriter.endObject();
    }

    @Override
    public ExtractionValuesResponseBody read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      ExtractionItemResponseBody coo = defaultCoo;
      ExtractionItemResponseBody cnpj = defaultCnpj;
      ExtractionItemResponseBody totalValue = defaultTotalValue;
      ExtractionItemResponseBody saleTime = defaultSaleTime;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "coo": {
            // A null returned by the item adapter is stored as it is, because these locals are
            // references and no unboxing takes place.
            coo = cooAdapter.read(jsonReader);
            break;
          }

          case "cnpj": {
            cnpj = cnpjAdapter.read(jsonReader);
            break;
          }

          case "total_value": {
            totalValue = totalValueAdapter.read(jsonReader);
            break;
          }

          case "sale_time": {
            saleTime = saleTimeAdapter.read(jsonReader);
            break;
          }

          default: {
            // Unknown keys are skipped, so extra fields in a reply do not stop the four known
            // items from being read.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ExtractionValuesResponseBody(coo, cnpj, totalValue, saleTime);
    }
  }
}
