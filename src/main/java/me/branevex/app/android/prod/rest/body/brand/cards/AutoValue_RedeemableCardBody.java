/*
 * Converts a redeemable body with id, image, name, description and points to and from JSON with
 * Gson. GsonTypeAdapter writes the five properties under fixed keys and reads them back into a new
 * instance. Absent keys are filled from defaults that the fluent setters adjust for later reads.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RedeemableCardBody extends $AutoValue_RedeemableCardBody {

  /**
   * Package-private; values are passed to the parent constructor unchecked, so null strings stay
   * null.
   */
  AutoValue_RedeemableCardBody(
      long id,
      String image,
      String name,
      String description,
      int points) {
    super(id, image, name, description, points);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<RedeemableCardBody> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<Integer> pointsAdapter;
    /**
     * Read fallbacks: id and points start at zero, the strings at null. Changing them through
     * setters affects only later read calls on this adapter instance.
     */
    private long defaultId = 0L;
    private String defaultImage = null;
    private String defaultName = null;
    private String defaultDescription = null;
    private int defaultPoints = 0;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.pointsAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultImage(String defaultImage) {
      this.defaultImage = defaultImage;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    public GsonTypeAdapter setDefaultPoints(int defaultPoints) {
      this.defaultPoints = defaultPoints;
      return this;
    }

    /**
     * A null body is written as JSON null; otherwise all five keys are written in a fixed order.
     */
    @Override
    public void write(JsonWriter jsonWriter, RedeemableCardBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      // The image property uses the key main_image, matching the SerializedName on
      // RedeemableCardBody.image, and read checks the same key.
      jsonWriter.name("main_image");
      imageAdapter.write(jsonWriter, object.image());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("points");
      pointsAdapter.write(jsonWriter, object.points());
      jsonWriter.endObject();
    }

    /**
     * JSON null gives a null body. Keys are matched in any order, a repeated key keeps its last
     * value and unknown keys are skipped. Example: {"id": 3, "points": 50} reads as id 3 and
     * points 50, with image, name and description from their defaults.
     */
    @Override
    public RedeemableCardBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      String image = defaultImage;
      String name = defaultName;
      String description = defaultDescription;
      int points = defaultPoints;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "id":
              // id and points arrive boxed, so an explicit JSON null for either cannot be unboxed
              // into the primitive and throws NullPointerException.
              id = idAdapter.read(jsonReader);
            break;
          case "main_image":
              image = imageAdapter.read(jsonReader);
            break;
          case "name":
              name = nameAdapter.read(jsonReader);
            break;
          case "description":
              description = descriptionAdapter.read(jsonReader);
            break;
          case "points":
              points = pointsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_RedeemableCardBody(
          id,
          image,
          name,
          description,
          points);
    }
  }
}
