/*
 * Provides the concrete opportunity class and a Gson TypeAdapter that converts it to and from a
 * JSON object. The adapter's constructor asks Gson for one delegate adapter per field. Optional
 * setDefault calls change the values that read() starts from. read() overwrites a value for each
 * recognised key, skips every other key, and finally builds the object through the constructor,
 * which enforces the non-null fields. write() emits all ten keys in a fixed order, using the same
 * snake_case names that read() accepts.
 */
package me.branevex.app.android.prod.rest.body.opportunities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_OpportunityResponseBody extends $AutoValue_OpportunityResponseBody {

  /**
   * Passes everything straight to the superclass, which performs the null checks.
   */
  AutoValue_OpportunityResponseBody(
      long id,
      String name,
      String imageUrl,
      String category,
      String nearestStoreName,
      double distance,
      int storesCount,
      String brandLogoUrl,
      String brandName,
      String message) {
    super(id, name, imageUrl, category, nearestStoreName, distance, storesCount, brandLogoUrl, brandName, message);
  }

  /**
   * One adapter instance keeps its default values across calls. A setter called after reads have
   * started affects only later reads.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<OpportunityResponseBody> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> imageUrlAdapter;
    private final TypeAdapter<String> categoryAdapter;
    private final TypeAdapter<String> nearestStoreNameAdapter;
    private final TypeAdapter<Double> distanceAdapter;
    private final TypeAdapter<Integer> storesCountAdapter;
    private final TypeAdapter<String> brandLogoUrlAdapter;
    private final TypeAdapter<String> brandNameAdapter;
    private final TypeAdapter<String> messageAdapter;
    /**
     * With these initial defaults, a JSON object that omits "name", "main_image", "store_name",
     * "brand_logo_image" or "brand_name" makes read() throw NullPointerException from the
     * constructor. The same happens if one of those keys is present with a JSON null value.
     */
    private long defaultId = 0L;
    private String defaultName = null;
    private String defaultImageUrl = null;
    private String defaultCategory = null;
    private String defaultNearestStoreName = null;
    private double defaultDistance = 0.0d;
    private int defaultStoresCount = 0;
    private String defaultBrandLogoUrl = null;
    private String defaultBrandName = null;
    private String defaultMessage = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.imageUrlAdapter = gson.getAdapter(String.class);
      this.categoryAdapter = gson.getAdapter(String.class);
      this.nearestStoreNameAdapter = gson.getAdapter(String.class);
      this.distanceAdapter = gson.getAdapter(Double.class);
      this.storesCountAdapter = gson.getAdapter(Integer.class);
      this.brandLogoUrlAdapter = gson.getAdapter(String.class);
      this.brandNameAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this so that calls can be chained on a directly constructed adapter.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultImageUrl(String defaultImageUrl) {
      this.defaultImageUrl = defaultImageUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultCategory(String defaultCategory) {
      this.defaultCategory = defaultCategory;
      return this;
    }

    public GsonTypeAdapter setDefaultNearestStoreName(String defaultNearestStoreName) {
      this.defaultNearestStoreName = defaultNearestStoreName;
      return this;
    }

    public GsonTypeAdapter setDefaultDistance(double defaultDistance) {
      this.defaultDistance = defaultDistance;
      return this;
    }

    public GsonTypeAdapter setDefaultStoresCount(int defaultStoresCount) {
      this.defaultStoresCount = defaultStoresCount;
      return this;
    }

    public GsonTypeAdapter setDefaultBrandLogoUrl(String defaultBrandLogoUrl) {
      this.defaultBrandLogoUrl = defaultBrandLogoUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultBrandName(String defaultBrandName) {
      this.defaultBrandName = defaultBrandName;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OpportunityResponseBody object) throws IOException {
      // A null object is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The primitive is boxed to Long for the delegate. distance and storesCount below are boxed
      // the same way.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("main_image");
      imageUrlAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.name("category");
      // category and message can be null here. They are passed to the delegate, which decides how
      // a null is written.
      categoryAdapter.write(jsonWriter, object.category());
      jsonWriter.name("store_name");
      nearestStoreNameAdapter.write(jsonWriter, object.nearestStoreName());
      jsonWriter.name("distance");
      distanceAdapter.write(jsonWriter, object.distance());
      jsonWriter.name("stores_count");
      storesCountAdapter.write(jsonWriter, object.storesCount());
      jsonWriter.name("brand_logo_image");
      brandLogoUrlAdapter.write(jsonWriter, object.brandLogoUrl());
      jsonWriter.name("brand_name");
      brandNameAdapter.write(jsonWriter, object.brandName());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.endObject();
    }

    @Override
    public OpportunityResponseBody read(JsonReader jsonReader) throws IOException {
      // A JSON null token is consumed and mapped to a null result, so the reader stays positioned
      // after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starting from the defaults means that any key missing from the JSON keeps its default
      // value.
      long id = defaultId;
      String name = defaultName;
      String imageUrl = defaultImageUrl;
      String category = defaultCategory;
      String nearestStoreName = defaultNearestStoreName;
      double distance = defaultDistance;
      int storesCount = defaultStoresCount;
      String brandLogoUrl = defaultBrandLogoUrl;
      String brandName = defaultBrandName;
      String message = defaultMessage;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A key that appears twice is read twice, and the later value wins.
        switch (_name) {
          case "id": {
            // Gson's Long adapter returns null for a JSON null, so unboxing into the primitive
            // throws NullPointerException. "distance" and "stores_count" behave the same way.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "main_image": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            break;
          }
          case "category": {
            category = categoryAdapter.read(jsonReader);
            break;
          }
          case "store_name": {
            nearestStoreName = nearestStoreNameAdapter.read(jsonReader);
            break;
          }
          case "distance": {
            distance = distanceAdapter.read(jsonReader);
            break;
          }
          case "stores_count": {
            storesCount = storesCountAdapter.read(jsonReader);
            break;
          }
          case "brand_logo_image": {
            brandLogoUrl = brandLogoUrlAdapter.read(jsonReader);
            break;
          }
          case "brand_name": {
            brandName = brandNameAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped together with their whole value, including nested objects
            // and arrays.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor validates the collected values. For example, {"id":1} read with the
      // initial defaults fails with "Null name".
      return new AutoValue_OpportunityResponseBody(id, name, imageUrl, category, nearestStoreName, distance, storesCount, brandLogoUrl, brandName, message);
    }
  }

}
