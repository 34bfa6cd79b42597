/*
 * Final concrete form of one points bucket, plus a Gson TypeAdapter that maps it to a JSON object
 * with keys active, expiring and expire_date. The adapter fetches Integer and String adapters from
 * the given Gson once in its constructor. write emits all three keys in a fixed order. read begins
 * from configurable defaults, replaces them with matching keys as they appear in any order, and
 * constructs the value once the object ends. The summary adapter reaches this adapter through Gson
 * for each nested bucket.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PointSummaryItemResponse extends $AutoValue_PointSummaryItemResponse {
  AutoValue_PointSummaryItemResponse(
      int active,
      int expiring,
      String expireDate) {
    super(active, expiring, expireDate);
  }

  /**
   * The setters return the adapter itself, so defaults can be chained and must be set before reads
   * that depend on them.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PointSummaryItemResponse> {
    private final TypeAdapter<Integer> activeAdapter;
    private final TypeAdapter<Integer> expiringAdapter;
    private final TypeAdapter<String> expireDateAdapter;
    private int defaultActive = 0;
    private int defaultExpiring = 0;
    /**
     * Unlike the counts, the date default is null, so an object without expire_date produces a
     * null date.
     */
    private String defaultExpireDate = null;
    public GsonTypeAdapter(Gson gson) {
      this.activeAdapter = gson.getAdapter(Integer.class);
      this.expiringAdapter = gson.getAdapter(Integer.class);
      this.expireDateAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultActive(int defaultActive) {
      this.defaultActive = defaultActive;
      return this;
    }
    public GsonTypeAdapter setDefaultExpiring(int defaultExpiring) {
      this.defaultExpiring = defaultExpiring;
      return this;
    }
    public GsonTypeAdapter setDefaultExpireDate(String defaultExpireDate) {
      this.defaultExpireDate = defaultExpireDate;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, PointSummaryItemResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("active");
      activeAdapter.write(jsonWriter, object.active());
      jsonWriter.name("expiring");
      expiringAdapter.write(jsonWriter, object.expiring());
      jsonWriter.name("expire_date");
      expireDateAdapter.write(jsonWriter, object.expireDate());
      jsonWriter.endObject();
    }
    @Override
    public PointSummaryItemResponse read(JsonReader jsonReader) throws IOException {
      // Consumes a JSON null and returns null, which lets a summary contain an absent bucket.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For example, {"active":5} reads as active 5, expiring 0 and a null expireDate when no
      // defaults were changed.
      int active = this.defaultActive;
      int expiring = this.defaultExpiring;
      String expireDate = this.defaultExpireDate;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "active": {
            // The counts unbox from Integer, so a JSON null for active or expiring throws
            // NullPointerException, while a null expire_date is accepted as is.
            active = activeAdapter.read(jsonReader);
            break;
          }
          case "expiring": {
            expiring = expiringAdapter.read(jsonReader);
            break;
          }
          case "expire_date": {
            expireDate = expireDateAdapter.read(jsonReader);
            break;
          }
          default: {
            // Values under keys other than the three known ones are skipped whole, so extra fields
            // are ignored.
            jsonReader.skipValue();
          }
        }
      }
      // The closing brace must be consumed before returning so the reader is positioned for
      // whatever follows this object.
      jsonReader.endObject();
      return new AutoValue_PointSummaryItemResponse(
          active,
          expiring,
          expireDate);
    }
  }

}
