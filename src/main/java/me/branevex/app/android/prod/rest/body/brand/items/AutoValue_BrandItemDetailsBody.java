/*
 * Serializes BrandItemDetailsBody to and from JSON objects with Gson. The concrete subclass only
 * forwards its arguments to the field-holding parent. GsonTypeAdapter fetches one Gson adapter per
 * field at construction and writes all nine keys in a fixed order. On read it starts each field
 * from a configurable default, overwrites it with any matching key, then builds the instance.
 * Defaults live in the adapter and persist across reads, so set them before reading.
 */
package me.branevex.app.android.prod.rest.body.brand.items;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BrandItemDetailsBody extends $AutoValue_BrandItemDetailsBody {

  AutoValue_BrandItemDetailsBody(
      long id,
      String name,
      String image,
      Integer numberOfStores,
      Integer pointsRequired,
      String message,
      String messageColor,
      Double nearestStoreDistance,
      String category) {
    super(id, name, image, numberOfStores, pointsRequired, message, messageColor, nearestStoreDistance, category);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BrandItemDetailsBody> {

    /**
     * Per-field adapters are obtained once in the constructor and reused on every read and write.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<Integer> numberOfStoresAdapter;
    private final TypeAdapter<Integer> pointsRequiredAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<String> messageColorAdapter;
    private final TypeAdapter<Double> nearestStoreDistanceAdapter;
    private final TypeAdapter<String> categoryAdapter;

    /**
     * These values are used for any key absent from the JSON object, and reads only see them if
     * they are set before read is called. If left at null, a missing name or image makes
     * construction throw.
     */
    private long defaultId = 0l;
    private String defaultName = null;
    private String defaultImage = null;
    private Integer defaultNumberOfStores = null;
    private Integer defaultPointsRequired = null;
    private String defaultMessage = null;
    private String defaultMessageColor = null;
    private Double defaultNearestStoreDistance = null;
    private String defaultCategory = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.numberOfStoresAdapter = gson.getAdapter(Integer.class);
      this.pointsRequiredAdapter = gson.getAdapter(Integer.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.messageColorAdapter = gson.getAdapter(String.class);
      this.nearestStoreDistanceAdapter = gson.getAdapter(Double.class);
      this.categoryAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter changes the adapter for all later reads and returns it for chaining, as in new
     * GsonTypeAdapter(gson).setDefaultName(n).setDefaultImage(i).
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

    public GsonTypeAdapter setDefaultNumberOfStores(Integer defaultNumberOfStores) {
      this.defaultNumberOfStores = defaultNumberOfStores;
      return this;
    }

    public GsonTypeAdapter setDefaultPointsRequired(Integer defaultPointsRequired) {
      this.defaultPointsRequired = defaultPointsRequired;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultMessageColor(String defaultMessageColor) {
      this.defaultMessageColor = defaultMessageColor;
      return this;
    }

    public GsonTypeAdapter setDefaultNearestStoreDistance(Double defaultNearestStoreDistance) {
      this.defaultNearestStoreDistance = defaultNearestStoreDistance;
      return this;
    }

    public GsonTypeAdapter setDefaultCategory(String defaultCategory) {
      this.defaultCategory = defaultCategory;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BrandItemDetailsBody object) throws IOException {
      // A null body becomes a JSON null rather than an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      // Key names here are written out literally rather than taken from the @SerializedName
      // annotations, so "stores", "points_required", "color" and "nearest_store_distance" must be
      // kept in step by hand. A null field goes through its adapter as a JSON null, which the
      // writer keeps or drops according to its serializeNulls setting.
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("image");
      imageAdapter.write(jsonWriter, object.image());
      jsonWriter.name("stores");
      numberOfStoresAdapter.write(jsonWriter, object.numberOfStores());
      jsonWriter.name("points_required");
      pointsRequiredAdapter.write(jsonWriter, object.pointsRequired());
      jsonWriter.name("message");
      messageAdapter.write(jsonWriter, object.message());
      jsonWriter.name("color");
      messageColorAdapter.write(jsonWriter, object.messageColor());
      jsonWriter.name("nearest_store_distance");
      nearestStoreDistanceAdapter.write(jsonWriter, object.nearestStoreDistance());
      jsonWriter.name("category");
      categoryAdapter.write(jsonWriter, object.category());
      jsonWriter.endObject();
    }

    @Override
    public BrandItemDetailsBody read(JsonReader jsonReader) throws IOException {
      // A JSON null yields a null body. The token is consumed so the reader stays correctly
      // positioned for the caller.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      String name = defaultName;
      String image = defaultImage;
      Integer numberOfStores = defaultNumberOfStores;
      Integer pointsRequired = defaultPointsRequired;
      String message = defaultMessage;
      String messageColor = defaultMessageColor;
      Double nearestStoreDistance = defaultNearestStoreDistance;
      String category = defaultCategory;
      // Keys may come in any order. If a key repeats, the later value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        switch (jsonName) {
          case "id": {
            // The Long read is unboxed into the primitive id, so a JSON null here throws
            // NullPointerException instead of leaving the default.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "image": {
            image = imageAdapter.read(jsonReader);
            break;
          }
          case "stores": {
            numberOfStores = numberOfStoresAdapter.read(jsonReader);
            break;
          }
          case "points_required": {
            pointsRequired = pointsRequiredAdapter.read(jsonReader);
            break;
          }
          case "message": {
            message = messageAdapter.read(jsonReader);
            break;
          }
          case "color": {
            messageColor = messageColorAdapter.read(jsonReader);
            break;
          }
          case "nearest_store_distance": {
            nearestStoreDistance = nearestStoreDistanceAdapter.read(jsonReader);
            break;
          }
          case "category": {
            category = categoryAdapter.read(jsonReader);
            break;
          }
          // Unknown keys have their whole value skipped, nested objects included, so extra keys do
          // not break parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      // The object is closed before construction, so a malformed object fails here before the null
      // checks on name and image run.
      jsonReader.endObject();
      // For example, {"id":7,"name":"A","image":"i.png","color":"red"} gives id 7 and messageColor
      // "red", with the other nullable fields left at their defaults.
      return new AutoValue_BrandItemDetailsBody(
          id,
          name,
          image,
          numberOfStores,
          pointsRequired,
          message,
          messageColor,
          nearestStoreDistance,
          category);
    }
  }

}
