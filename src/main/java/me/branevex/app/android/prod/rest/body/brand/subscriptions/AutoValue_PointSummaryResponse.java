/*
 * Final concrete form of the points summary, plus a Gson TypeAdapter that maps it to a JSON object
 * with three nested buckets: purchases, bonuses and promotions. The constructor asks the given
 * Gson for the PointSummaryItemResponse adapter once per bucket, and every bucket is read and
 * written through the adapter Gson resolves for that type. Reading starts from per-bucket defaults
 * that are null unless set, fills in the keys it finds, skips the rest and builds the value at the
 * end object. Writing emits all three keys in a fixed order.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PointSummaryResponse extends $AutoValue_PointSummaryResponse {
  AutoValue_PointSummaryResponse(
      PointSummaryItemResponse purchases,
      PointSummaryItemResponse bonuses,
      PointSummaryItemResponse promotions) {
    super(purchases, bonuses, promotions);
  }

  /**
   * Holds one item adapter per bucket and a default per bucket, and the defaults must be
   * configured before reads that rely on them.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PointSummaryResponse> {
    private final TypeAdapter<PointSummaryItemResponse> purchasesAdapter;
    private final TypeAdapter<PointSummaryItemResponse> bonusesAdapter;
    private final TypeAdapter<PointSummaryItemResponse> promotionsAdapter;
    private PointSummaryItemResponse defaultPurchases = null;
    private PointSummaryItemResponse defaultBonuses = null;
    private PointSummaryItemResponse defaultPromotions = null;
    /**
     * All three fields ask Gson for the same type, so they get whatever adapter the Gson instance
     * resolves for PointSummaryItemResponse, which may be the same object.
     */
    public GsonTypeAdapter(Gson gson) {
      this.purchasesAdapter = gson.getAdapter(PointSummaryItemResponse.class);
      this.bonusesAdapter = gson.getAdapter(PointSummaryItemResponse.class);
      this.promotionsAdapter = gson.getAdapter(PointSummaryItemResponse.class);
    }
    public GsonTypeAdapter setDefaultPurchases(PointSummaryItemResponse defaultPurchases) {
      this.defaultPurchases = defaultPurchases;
      return this;
    }
    public GsonTypeAdapter setDefaultBonuses(PointSummaryItemResponse defaultBonuses) {
      this.defaultBonuses = defaultBonuses;
      return this;
    }
    public GsonTypeAdapter setDefaultPromotions(PointSummaryItemResponse defaultPromotions) {
      this.defaultPromotions = defaultPromotions;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, PointSummaryResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("purchases");
      purchasesAdapter.write(jsonWriter, object.purchases());
      jsonWriter.name("bonuses");
      bonusesAdapter.write(jsonWriter, object.bonuses());
      jsonWriter.name("promotions");
      promotionsAdapter.write(jsonWriter, object.promotions());
      jsonWriter.endObject();
    }
    @Override
    public PointSummaryResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null summary is consumed and returned as null instead of an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Buckets missing from the JSON keep these defaults, which are null unless a setter supplied
      // an item. For example, {"bonuses":{"active":2}} yields null purchases and promotions unless
      // defaults were configured.
      PointSummaryItemResponse purchases = this.defaultPurchases;
      PointSummaryItemResponse bonuses = this.defaultBonuses;
      PointSummaryItemResponse promotions = this.defaultPromotions;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "purchases": {
            // The nested object is parsed by the item adapter, which consumes it fully. A JSON
            // null here sets the bucket to null.
            purchases = purchasesAdapter.read(jsonReader);
            break;
          }
          case "bonuses": {
            bonuses = bonusesAdapter.read(jsonReader);
            break;
          }
          case "promotions": {
            promotions = promotionsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key's value is skipped in full, so unexpected nested structures do not
            // derail the loop.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No bucket is required, so the summary is built even when all three are null.
      return new AutoValue_PointSummaryResponse(
          purchases,
          bonuses,
          promotions);
    }
  }

}
