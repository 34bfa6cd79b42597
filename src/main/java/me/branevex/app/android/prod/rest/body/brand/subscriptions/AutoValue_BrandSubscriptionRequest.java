/*
 * Final concrete form of the brand subscription request, plus a Gson TypeAdapter that converts it
 * to and from a JSON object with keys brand_id and subscribe. The adapter gets Integer and Boolean
 * adapters from the supplied Gson once. Writing emits both keys in a fixed order. Reading starts
 * from adjustable defaults, overwrites them with any keys it finds, and builds a new instance at
 * the end.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BrandSubscriptionRequest extends $AutoValue_BrandSubscriptionRequest {
  AutoValue_BrandSubscriptionRequest(
      int brandId,
      boolean subscribe) {
    super(brandId, subscribe);
  }

  /**
   * Setter calls change the defaults used by later reads, so configure the adapter before it is
   * used.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BrandSubscriptionRequest> {
    private final TypeAdapter<Integer> brandIdAdapter;
    private final TypeAdapter<Boolean> subscribeAdapter;
    /**
     * The defaults are 0 and false unless changed, and a read of a JSON object that lacks a key
     * falls back to them.
     */
    private int defaultBrandId = 0;
    private boolean defaultSubscribe = false;
    public GsonTypeAdapter(Gson gson) {
      this.brandIdAdapter = gson.getAdapter(Integer.class);
      this.subscribeAdapter = gson.getAdapter(Boolean.class);
    }
    public GsonTypeAdapter setDefaultBrandId(int defaultBrandId) {
      this.defaultBrandId = defaultBrandId;
      return this;
    }
    public GsonTypeAdapter setDefaultSubscribe(boolean defaultSubscribe) {
      this.defaultSubscribe = defaultSubscribe;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, BrandSubscriptionRequest object) throws IOException {
      // A null request is written as JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("brand_id");
      brandIdAdapter.write(jsonWriter, object.brandId());
      jsonWriter.name("subscribe");
      subscribeAdapter.write(jsonWriter, object.subscribe());
      jsonWriter.endObject();
    }
    @Override
    public BrandSubscriptionRequest read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null request, and the reader is advanced past it so the enclosing
      // structure can continue.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each missing key keeps its default. For example, reading {"subscribe":true} gives brandId
      // 0 and subscribe true. If a key repeats, the last value read wins.
      int brandId = this.defaultBrandId;
      boolean subscribe = this.defaultSubscribe;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "brand_id": {
            // The Integer result is unboxed into an int, so a JSON null at brand_id throws
            // NullPointerException instead of keeping the default.
            brandId = brandIdAdapter.read(jsonReader);
            break;
          }
          case "subscribe": {
            subscribe = subscribeAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys have their whole value skipped, including nested objects, so extra
            // fields from the server do not break parsing.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_BrandSubscriptionRequest(
          brandId,
          subscribe);
    }
  }

}
