/*
 * Reads and writes PurchaseResponse values as JSON objects for Gson, building them through this
 * class's constructor, which passes every value to $AutoValue_PurchaseResponse. The nested adapter
 * gets one delegate per property from Gson once and keeps per-property fallbacks that chained
 * setters replace. It writes all seven keys in a fixed order. On read it starts from the
 * fallbacks, overwrites each key present and skips the rest. Because the superclass constructor
 * rejects null strings, an object lacking type, url, created_at or status fails unless a non-null
 * default was set for that key.
 */
package me.branevex.app.android.prod.rest.body.brand.purchase;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PurchaseResponse extends $AutoValue_PurchaseResponse {

  public static final class GsonTypeAdapter extends TypeAdapter<PurchaseResponse> {

    /**
     * Fallbacks for absent keys. The four string defaults start null, which the superclass
     * constructor refuses, so they must be set before reading input that may omit those keys.
     */
    private long defaultId = 0l;
    private String defaultType = null;
    private String defaultUrl = null;
    private String defaultCreatedAt = null;
    private String defaultStatus = null;
    private int defaultReceiptsCount = 0;
    private int defaultPoints = 0;

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<String> urlAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<Integer> receiptsCountAdapter;
    private final TypeAdapter<Integer> pointsAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.typeAdapter = gson.getAdapter(String.class);
      this.urlAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.receiptsCountAdapter = gson.getAdapter(Integer.class);
      this.pointsAdapter = gson.getAdapter(Integer.class);
    }

    /**
     * Each setter returns this for chaining. For example, setDefaultStatus("n/a") makes a body
     * without a status key read as status "n/a" instead of failing.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultCreatedAt(String defaultCreatedAt) {
      this.defaultCreatedAt = defaultCreatedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultStatus(String defaultStatus) {
      this.defaultStatus = defaultStatus;
      return this;
    }

    public GsonTypeAdapter setDefaultReceiptsCount(int defaultReceiptsCount) {
      this.defaultReceiptsCount = defaultReceiptsCount;
      return this;
    }

    public GsonTypeAdapter setDefaultPoints(int defaultPoints) {
      this.defaultPoints = defaultPoints;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PurchaseResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.name("created_at");
      createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("status");
      statusAdapter.write(jsonWriter, object.status());
      jsonWriter.name("receipts_count");
      receiptsCountAdapter.write(jsonWriter, object.receiptsCount());
      jsonWriter.name("points");
      pointsAdapter.write(jsonWriter, object.points());
      jsonWriter.endObject();
    }

    @Override
    public PurchaseResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals copy the fallbacks, so a read never alters the adapter's fields and the next
      // read starts from the same defaults.
      long defaultId = this.defaultId;
      String defaultType = this.defaultType;
      String defaultUrl = this.defaultUrl;
      String defaultCreatedAt = this.defaultCreatedAt;
      String defaultStatus = this.defaultStatus;
      int defaultReceiptsCount = this.defaultReceiptsCount;
      int defaultPoints = this.defaultPoints;
      // A known key replaces its local, a repeated key keeps its last value, and an unknown key is
      // skipped so the reader moves past its value before the next nextName.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // A JSON null for id, receipts_count or points makes the delegate return a null box,
            // and unboxing it into the primitive local throws NullPointerException.
            defaultId = idAdapter.read(jsonReader);
            continue;
          }
          case "type": {
            defaultType = typeAdapter.read(jsonReader);
            continue;
          }
          case "url": {
            defaultUrl = urlAdapter.read(jsonReader);
            continue;
          }
          case "created_at": {
            defaultCreatedAt = createdAtAdapter.read(jsonReader);
            continue;
          }
          case "status": {
            defaultStatus = statusAdapter.read(jsonReader);
            continue;
          }
          case "receipts_count": {
            defaultReceiptsCount = receiptsCountAdapter.read(jsonReader);
            continue;
          }
          case "points": {
            defaultPoints = pointsAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"id":3,"type":"scan","url":"u","created_at":"c","status":"s"} gives
      // receiptsCount 0 and points 0. Dropping "status" from that body makes this line throw
      // NullPointerException("Null status") from the superclass.
      return new AutoValue_PurchaseResponse(defaultId, defaultType, defaultUrl, defaultCreatedAt, defaultStatus, defaultReceiptsCount, defaultPoints);
    }
  }

  /**
   * Package-private. Values reach the superclass unchanged, and the null checks run there.
   */
  AutoValue_PurchaseResponse(
      long id,
      String type,
      String url,
      String createdAt,
      String status,
      int receiptsCount,
      int points) {
    super(id, type, url, createdAt, status, receiptsCount, points);
  }
}
