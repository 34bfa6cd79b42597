/*
 * Concrete OfferDetailResponseBody plus a Gson TypeAdapter that maps it to and from one JSON
 * object. The adapter takes a Gson at construction and fetches one delegate adapter per field,
 * including one for List<DetailFormattedRules>. read starts from per-field defaults, which callers
 * may change through the chained setDefault methods before use, replaces them with matching keys,
 * skips the rest, and builds the object through the constructor, whose null checks reject missing
 * strings. write emits the same ten snake_case keys that read accepts.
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

final class AutoValue_OfferDetailResponseBody extends $AutoValue_OfferDetailResponseBody {

  AutoValue_OfferDetailResponseBody(
      long id,
      String name,
      String image,
      String description,
      String brandLogo,
      String brandName,
      long brandId,
      String storeMapPinImage,
      int storesCount,
      List<DetailFormattedRules> rules) {
    // All validation happens in the super constructor; this class only adds the adapter.
    super(id, name, image, description, brandLogo, brandName, brandId, storeMapPinImage, storesCount, rules);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<OfferDetailResponseBody> {
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> brandLogoAdapter;
    private final TypeAdapter<String> brandNameAdapter;
    private final TypeAdapter<Long> brandIdAdapter;
    private final TypeAdapter<String> storeMapPinImageAdapter;
    private final TypeAdapter<Integer> storesCountAdapter;
    private final TypeAdapter<List<DetailFormattedRules>> rulesAdapter;

    /**
     * Numeric defaults are 0, so an absent id, brand_id or stores_count reads as 0 rather than
     * failing.
     */
    private long defaultId = 0;
    /**
     * String defaults are null, so unless a setter replaces them, JSON missing name, image,
     * description, brand_logo, brand_name or map_pin_image fails in the constructor with
     * NullPointerException.
     */
    private String defaultName = null;
    private String defaultImage = null;
    private String defaultDescription = null;
    private String defaultBrandLogo = null;
    private String defaultBrandName = null;
    private long defaultBrandId = 0;
    private String defaultStoreMapPinImage = null;
    private int defaultStoresCount = 0;
    /**
     * An absent formatted_rules becomes an empty list, which passes the constructor's non-null
     * check on rules.
     */
    private List<DetailFormattedRules> defaultRules = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      idAdapter = gson.getAdapter(Long.class);
      nameAdapter = gson.getAdapter(String.class);
      imageAdapter = gson.getAdapter(String.class);
      descriptionAdapter = gson.getAdapter(String.class);
      brandLogoAdapter = gson.getAdapter(String.class);
      brandNameAdapter = gson.getAdapter(String.class);
      brandIdAdapter = gson.getAdapter(Long.class);
      storeMapPinImageAdapter = gson.getAdapter(String.class);
      storesCountAdapter = gson.getAdapter(Integer.class);
      // The anonymous TypeToken subclass keeps the generic element type, which a plain List.class
      // would lose, so Gson picks its adapter for DetailFormattedRules for each element.
      rulesAdapter = gson.getAdapter(new TypeToken<List<DetailFormattedRules>>() {});
    }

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
     * Passing null here makes read throw whenever formatted_rules is absent.
     */
    public GsonTypeAdapter setDefaultRules(List<DetailFormattedRules> defaultRules) {
      this.defaultRules = defaultRules;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, OfferDetailResponseBody object) throws IOException {
      // A null body is written as JSON null, matching how read returns null for a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The long is boxed to Long for the delegate adapter.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("image");
      imageAdapter.write(jsonWriter, object.image());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("brand_logo");
      brandLogoAdapter.write(jsonWriter, object.brandLogo());
      jsonWriter.name("brand_name");
      brandNameAdapter.write(jsonWriter, object.brandName());
      jsonWriter.name("brand_id");
      brandIdAdapter.write(jsonWriter, object.brandId());
      jsonWriter.name("map_pin_image");
      storeMapPinImageAdapter.write(jsonWriter, object.storeMapPinImage());
      jsonWriter.name("stores_count");
      storesCountAdapter.write(jsonWriter, object.storesCount());
      jsonWriter.name("formatted_rules");
      // The list adapter writes a JSON array, and each element goes through Gson's adapter for
      // DetailFormattedRules.
      rulesAdapter.write(jsonWriter, object.rules());
      jsonWriter.endObject();
    }

    @Override
    public OfferDetailResponseBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the current defaults, so parsing never changes the adapter's fields and
      // one adapter can serve many reads.
      long defaultId = this.defaultId;
      String defaultName = this.defaultName;
      String defaultImage = this.defaultImage;
      String defaultDescription = this.defaultDescription;
      String defaultBrandLogo = this.defaultBrandLogo;
      String defaultBrandName = this.defaultBrandName;
      long defaultBrandId = this.defaultBrandId;
      String defaultStoreMapPinImage = this.defaultStoreMapPinImage;
      int defaultStoresCount = this.defaultStoresCount;
      List<DetailFormattedRules> defaultRules = this.defaultRules;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The delegate returns a Long that is unboxed into the local, so a JSON null for id
            // would throw NullPointerException here.
            defaultId = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            defaultName = nameAdapter.read(jsonReader);
            break;
          }
          case "image": {
            defaultImage = imageAdapter.read(jsonReader);
            break;
          }
          case "description": {
            defaultDescription = descriptionAdapter.read(jsonReader);
            break;
          }
          case "brand_logo": {
            defaultBrandLogo = brandLogoAdapter.read(jsonReader);
            break;
          }
          case "brand_name": {
            defaultBrandName = brandNameAdapter.read(jsonReader);
            break;
          }
          case "brand_id": {
            // Unboxed the same way as id, so brand_id must be a number when present.
            defaultBrandId = brandIdAdapter.read(jsonReader);
            break;
          }
          case "map_pin_image": {
            defaultStoreMapPinImage = storeMapPinImageAdapter.read(jsonReader);
            break;
          }
          case "stores_count": {
            // Unboxed to int, so a JSON null here also fails.
            defaultStoresCount = storesCountAdapter.read(jsonReader);
            break;
          }
          case "formatted_rules": {
            // A JSON null replaces the empty-list default with null, which the constructor then
            // rejects.
            defaultRules = rulesAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are skipped along with their whole value, so the loop resumes at the
            // next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      // Consumes the closing brace after the loop and before the object is built, leaving the
      // reader just past this object.
      jsonReader.endObject();
      return new AutoValue_OfferDetailResponseBody(
          defaultId,
          defaultName,
          defaultImage,
          defaultDescription,
          defaultBrandLogo,
          defaultBrandName,
          defaultBrandId,
          defaultStoreMapPinImage,
          defaultStoresCount,
          defaultRules
      );
    }
  }

}
