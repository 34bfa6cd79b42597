/*
 * Converts RewardDetailResponseBody values to and from JSON objects for Gson. The nested
 * GsonTypeAdapter gets one delegate adapter per property from the Gson instance when it is built.
 * It also keeps a fallback value for each property, which the chained setters replace. Writing
 * emits every property under its snake_case key in a fixed order. Reading starts from the
 * fallbacks, overwrites each one whose key appears, skips unknown keys, and then builds the value
 * through this class's constructor, which passes everything up to
 * $AutoValue_RewardDetailResponseBody.
 */
package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_RewardDetailResponseBody extends $AutoValue_RewardDetailResponseBody {

  /**
   * The adapter's only mutable state is its default fields. Changing a default affects later read
   * calls on this instance only; it never affects write or other adapter instances.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<RewardDetailResponseBody> {

    /**
     * Fallback values that read uses when a key is missing from the JSON object. Numbers start at
     * zero, strings at null, and the rules list at the immutable Collections.emptyList().
     */
    private long defaultId = 0l;
    private String defaultName = null;
    private String defaultImage = null;
    private String defaultDescription = null;
    private String defaultBrandLogo = null;
    private int defaultPointsRequired = 0;
    private int defaultCurrentPoints = 0;
    private String defaultBrandName = null;
    private long defaultBrandId = 0l;
    private String defaultStoreMapPinImage = null;
    private int defaultStoresCount = 0;
    private List<DetailFormattedRules> defaultRules = Collections.emptyList();

    /**
     * Delegates are resolved once in the constructor, so read and write never look up an adapter
     * per call.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> brandLogoAdapter;
    private final TypeAdapter<Integer> pointsRequiredAdapter;
    private final TypeAdapter<Integer> currentPointsAdapter;
    private final TypeAdapter<String> brandNameAdapter;
    private final TypeAdapter<Long> brandIdAdapter;
    private final TypeAdapter<String> storeMapPinImageAdapter;
    private final TypeAdapter<Integer> storesCountAdapter;
    private final TypeAdapter<List<DetailFormattedRules>> rulesAdapter;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.brandLogoAdapter = gson.getAdapter(String.class);
      this.pointsRequiredAdapter = gson.getAdapter(Integer.class);
      this.currentPointsAdapter = gson.getAdapter(Integer.class);
      this.brandNameAdapter = gson.getAdapter(String.class);
      this.brandIdAdapter = gson.getAdapter(Long.class);
      this.storeMapPinImageAdapter = gson.getAdapter(String.class);
      this.storesCountAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the full generic type List<DetailFormattedRules>,
      // which a class literal would lose to erasure. This lets Gson choose an adapter that reads
      // the elements as DetailFormattedRules.
      this.rulesAdapter = gson.getAdapter(new TypeToken<List<DetailFormattedRules>>() {
      });
    }

    /**
     * Each setter replaces one fallback and returns this so calls can be chained, e.g. new
     * GsonTypeAdapter(gson).setDefaultId(-1).setDefaultStoresCount(0).
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultImage(String defaultImage) {
      this.defaultImage = defaultImage;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultBrandLogo(String defaultBrandLogo) {
      this.defaultBrandLogo = defaultBrandLogo;
      return this;
    }

    public GsonTypeAdapter setDefaultPointsRequired(int defaultPointsRequired) {
      this.defaultPointsRequired = defaultPointsRequired;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrentPoints(int defaultCurrentPoints) {
      this.defaultCurrentPoints = defaultCurrentPoints;
      return this;
    }

    public GsonTypeAdapter setDefaultBrandName(String defaultBrandName) {
      this.defaultBrandName = defaultBrandName;
      return this;
    }

    public GsonTypeAdapter setDefaultBrandId(long defaultBrandId) {
      this.defaultBrandId = defaultBrandId;
      return this;
    }

    public GsonTypeAdapter setDefaultStoreMapPinImage(String defaultStoreMapPinImage) {
      this.defaultStoreMapPinImage = defaultStoreMapPinImage;
      return this;
    }

    public GsonTypeAdapter setDefaultStoresCount(int defaultStoresCount) {
      this.defaultStoresCount = defaultStoresCount;
      return this;
    }

    /**
     * The list is stored by reference here and is not copied.
     */
    public GsonTypeAdapter setDefaultRules(List<DetailFormattedRules> defaultRules) {
      this.defaultRules = defaultRules;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, RewardDetailResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("image");
      imageAdapter.write(jsonWriter, object.image());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("brand_logo");
      brandLogoAdapter.write(jsonWriter, object.brandLogo());
      jsonWriter.name("points_required");
      pointsRequiredAdapter.write(jsonWriter, object.pointsRequired());
      jsonWriter.name("current_points");
      currentPointsAdapter.write(jsonWriter, object.currentPoints());
      jsonWriter.name("brand_name");
      brandNameAdapter.write(jsonWriter, object.brandName());
      jsonWriter.name("brand_id");
      brandIdAdapter.write(jsonWriter, object.brandId());
      jsonWriter.name("map_pin_image");
      storeMapPinImageAdapter.write(jsonWriter, object.storeMapPinImage());
      jsonWriter.name("stores_count");
      storesCountAdapter.write(jsonWriter, object.storesCount());
      jsonWriter.name("formatted_rules");
      rulesAdapter.write(jsonWriter, object.rules());
      jsonWriter.endObject();
    }

    @Override
    public RewardDetailResponseBody read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields null instead of an object, mirroring write.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copying the fallbacks into locals keeps this call's parsed values out of the shared
      // fields, so one read never changes the defaults seen by the next.
      long defaultId = this.defaultId;
      String defaultName = this.defaultName;
      String defaultImage = this.defaultImage;
      String defaultDescription = this.defaultDescription;
      String defaultBrandLogo = this.defaultBrandLogo;
      int defaultPointsRequired = this.defaultPointsRequired;
      int defaultCurrentPoints = this.defaultCurrentPoints;
      String defaultBrandName = this.defaultBrandName;
      long defaultBrandId = this.defaultBrandId;
      String defaultStoreMapPinImage = this.defaultStoreMapPinImage;
      int defaultStoresCount = this.defaultStoresCount;
      List<DetailFormattedRules> defaultRules = this.defaultRules;
      // For each name, a known key replaces its local and a repeated key lets its last occurrence
      // win. Any other key has its value skipped; without skipValue the reader would still sit on
      // that value and the next nextName would fail. The continue statements jump back to this
      // while loop.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // A JSON null here makes the delegate return a null Long, and unboxing it into the
            // long local throws NullPointerException. The same holds for the int and long
            // properties below.
            defaultId = idAdapter.read(jsonReader);
            continue;
          }
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            continue;
          }
          case "image": {
            defaultImage = imageAdapter.read(jsonReader);
            continue;
          }
          case "description": {
            defaultDescription = descriptionAdapter.read(jsonReader);
            continue;
          }
          case "brand_logo": {
            defaultBrandLogo = brandLogoAdapter.read(jsonReader);
            continue;
          }
          case "points_required": {
            defaultPointsRequired = pointsRequiredAdapter.read(jsonReader);
            continue;
          }
          case "current_points": {
            defaultCurrentPoints = currentPointsAdapter.read(jsonReader);
            continue;
          }
          case "brand_name": {
            defaultBrandName = brandNameAdapter.read(jsonReader);
            continue;
          }
          case "brand_id": {
            defaultBrandId = brandIdAdapter.read(jsonReader);
            continue;
          }
          case "map_pin_image": {
            defaultStoreMapPinImage = storeMapPinImageAdapter.read(jsonReader);
            continue;
          }
          case "stores_count": {
            defaultStoresCount = storesCountAdapter.read(jsonReader);
            continue;
          }
          case "formatted_rules": {
            defaultRules = rulesAdapter.read(jsonReader);
            continue;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Example: {"id":7,"name":"Cup","extra":true} yields id 7 and name "Cup". Every other string
      // is null, the three ints and brandId are 0, and rules is the empty list; extra is skipped.
      return new AutoValue_RewardDetailResponseBody(defaultId, defaultName, defaultImage, defaultDescription, defaultBrandLogo, defaultPointsRequired, defaultCurrentPoints, defaultBrandName, defaultBrandId, defaultStoreMapPinImage, defaultStoresCount, defaultRules);
    }
  }

  /**
   * Package-private, so instances are created by read or by other code in this package. All
   * arguments go unchanged to the superclass.
   */
  AutoValue_RewardDetailResponseBody(
      long id,
      String name,
      String image,
      String description,
      String brandLogo,
      int pointsRequired,
      int currentPoints,
      String brandName,
      long brandId,
      String storeMapPinImage,
      int storesCount,
      List<DetailFormattedRules> rules) {
    super(id, name, image, description, brandLogo, pointsRequired, currentPoints, brandName, brandId, storeMapPinImage, storesCount, rules);
  }
}
