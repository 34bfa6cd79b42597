/*
 * Converts BrandBody to and from JSON for Gson, using this class as the value it builds and a
 * nested GsonTypeAdapter that writes and reads the snake_case keys. The adapter looks up one Gson
 * adapter per field in its constructor and reuses them on every call. Its default fields are the
 * starting values for each read, so any key absent from the JSON keeps its default. Setters can
 * change those defaults at any time, and later reads see the change. read passes the collected
 * values into this class's constructor, which enforces the non-null rule on the six required
 * Strings.
 */
package me.branevex.app.android.prod.rest.body.brand;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

import me.branevex.app.android.prod.rest.body.brand.cards.BrandCardRuleBody;
import me.branevex.app.android.prod.rest.body.brand.cards.BrandCategoryResponseBody;

final class AutoValue_BrandBody extends $AutoValue_BrandBody {

  /**
   * This constructor only passes the values through; every null check happens in the parent
   * constructor.
   */
  AutoValue_BrandBody(
      int id,
      String name,
      String primaryColor,
      String logoImage,
      String mapPinImage,
      String cardPinImage,
      double minimumReceiptValue,
      String cardImage,
      List<BrandCardRuleBody> rules,
      int storesCount,
      List<String> storeReviewItems,
      BrandCategoryResponseBody category) {
    super(id, name, primaryColor, logoImage, mapPinImage, cardPinImage, minimumReceiptValue, cardImage, rules, storesCount, storeReviewItems, category);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BrandBody> {
    private final TypeAdapter<Integer> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> primaryColorAdapter;
    private final TypeAdapter<String> logoImageAdapter;
    private final TypeAdapter<String> mapPinImageAdapter;
    private final TypeAdapter<String> cardPinImageAdapter;
    private final TypeAdapter<Double> minimumReceiptValueAdapter;
    private final TypeAdapter<String> cardImageAdapter;
    private final TypeAdapter<List<BrandCardRuleBody>> rulesAdapter;
    private final TypeAdapter<Integer> storesCountAdapter;
    private final TypeAdapter<List<String>> storeReviewItemsAdapter;
    private final TypeAdapter<BrandCategoryResponseBody> categoryAdapter;
    /**
     * defaultId, defaultMinimumReceiptValue and defaultStoresCount start at zero, and every other
     * default starts null.
     */
    private int defaultId = 0;
    /**
     * If a required String default is left null, JSON without that key makes read throw
     * NullPointerException when it builds the object.
     */
    private String defaultName = null;
    private String defaultPrimaryColor = null;
    private String defaultLogoImage = null;
    private String defaultMapPinImage = null;
    private String defaultCardPinImage = null;
    private double defaultMinimumReceiptValue = 0.0;
    private String defaultCardImage = null;
    private List<BrandCardRuleBody> defaultRules = null;
    private int defaultStoresCount = 0;
    private List<String> defaultStoreReviewItems = null;
    private BrandCategoryResponseBody defaultCategory = null;

    public GsonTypeAdapter(Gson gson) {
      // Integer and Double adapters serve the int and double fields, so values are boxed on write
      // and unboxed on read.
      idAdapter = gson.getAdapter(Integer.class);
      nameAdapter = gson.getAdapter(String.class);
      primaryColorAdapter = gson.getAdapter(String.class);
      logoImageAdapter = gson.getAdapter(String.class);
      mapPinImageAdapter = gson.getAdapter(String.class);
      cardPinImageAdapter = gson.getAdapter(String.class);
      minimumReceiptValueAdapter = gson.getAdapter(Double.class);
      cardImageAdapter = gson.getAdapter(String.class);
      // The TypeToken keeps the element type, so list items are read as BrandCardRuleBody rather
      // than as untyped objects.
      rulesAdapter = gson.getAdapter(new TypeToken<List<BrandCardRuleBody>>() {});
      storesCountAdapter = gson.getAdapter(Integer.class);
      storeReviewItemsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      categoryAdapter = gson.getAdapter(BrandCategoryResponseBody.class);
    }

    /**
     * Each setter stores a default and returns this so calls can be chained. The value is picked
     * up at the start of each later read call.
     */
    public GsonTypeAdapter setDefaultId(int defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultPrimaryColor(String defaultPrimaryColor) {
      this.defaultPrimaryColor = defaultPrimaryColor;
      return this;
    }

    public GsonTypeAdapter setDefaultLogoImage(String defaultLogoImage) {
      this.defaultLogoImage = defaultLogoImage;
      return this;
    }

    public GsonTypeAdapter setDefaultMapPinImage(String defaultMapPinImage) {
      this.defaultMapPinImage = defaultMapPinImage;
      return this;
    }

    public GsonTypeAdapter setDefaultCardPinImage(String defaultCardPinImage) {
      this.defaultCardPinImage = defaultCardPinImage;
      return this;
    }

    public GsonTypeAdapter setDefaultMinimumReceiptValue(double defaultMinimumReceiptValue) {
      this.defaultMinimumReceiptValue = defaultMinimumReceiptValue;
      return this;
    }

    public GsonTypeAdapter setDefaultCardImage(String defaultCardImage) {
      this.defaultCardImage = defaultCardImage;
      return this;
    }

    /**
     * The list passed here goes, as the same reference, to every object built from JSON that lacks
     * "rules", so those objects all share it.
     */
    public GsonTypeAdapter setDefaultRules(List<BrandCardRuleBody> defaultRules) {
      this.defaultRules = defaultRules;
      return this;
    }

    public GsonTypeAdapter setDefaultStoresCount(int defaultStoresCount) {
      this.defaultStoresCount = defaultStoresCount;
      return this;
    }

    public GsonTypeAdapter setDefaultStoreReviewItems(List<String> defaultStoreReviewItems) {
      this.defaultStoreReviewItems = defaultStoreReviewItems;
      return this;
    }

    public GsonTypeAdapter setDefaultCategory(BrandCategoryResponseBody defaultCategory) {
      this.defaultCategory = defaultCategory;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BrandBody object) throws IOException {
      // A null object is written as a JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written in a fixed order, including keys whose value is null. Whether those
      // null entries actually appear depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("primary_color");
      primaryColorAdapter.write(jsonWriter, object.primaryColor());
      jsonWriter.name("logo_image");
      logoImageAdapter.write(jsonWriter, object.logoImage());
      jsonWriter.name("map_pin_image");
      mapPinImageAdapter.write(jsonWriter, object.mapPinImage());
      jsonWriter.name("card_pin_image");
      cardPinImageAdapter.write(jsonWriter, object.cardPinImage());
      jsonWriter.name("minimum_receipt_value");
      minimumReceiptValueAdapter.write(jsonWriter, object.minimumReceiptValue());
      jsonWriter.name("card_image");
      cardImageAdapter.write(jsonWriter, object.cardImage());
      jsonWriter.name("rules");
      rulesAdapter.write(jsonWriter, object.rules());
      jsonWriter.name("stores_count");
      storesCountAdapter.write(jsonWriter, object.storesCount());
      // storeReviewItems goes out under review_tags, the same key that read maps back to it.
      jsonWriter.name("review_tags");
      storeReviewItemsAdapter.write(jsonWriter, object.storeReviewItems());
      jsonWriter.name("category");
      categoryAdapter.write(jsonWriter, object.category());
      jsonWriter.endObject();
    }

    @Override
    public BrandBody read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and returns a null BrandBody, which leaves the reader positioned
      // after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Each local starts from its default, so a key missing from the JSON keeps the default
      // value.
      int id = defaultId;
      String name = defaultName;
      String primaryColor = defaultPrimaryColor;
      String logoImage = defaultLogoImage;
      String mapPinImage = defaultMapPinImage;
      String cardPinImage = defaultCardPinImage;
      double minimumReceiptValue = defaultMinimumReceiptValue;
      String cardImage = defaultCardImage;
      List<BrandCardRuleBody> rules = defaultRules;
      int storesCount = defaultStoresCount;
      List<String> storeReviewItems = defaultStoreReviewItems;
      BrandCategoryResponseBody category = defaultCategory;
      // If a key repeats, its later value overwrites the earlier one.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // A JSON null here yields a null Integer, and unboxing it into id throws
            // NullPointerException. The same holds for stores_count and minimum_receipt_value.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "primary_color": {
            primaryColor = primaryColorAdapter.read(jsonReader);
            break;
          }
          case "logo_image": {
            logoImage = logoImageAdapter.read(jsonReader);
            break;
          }
          case "map_pin_image": {
            mapPinImage = mapPinImageAdapter.read(jsonReader);
            break;
          }
          case "card_pin_image": {
            cardPinImage = cardPinImageAdapter.read(jsonReader);
            break;
          }
          case "minimum_receipt_value": {
            minimumReceiptValue = minimumReceiptValueAdapter.read(jsonReader);
            break;
          }
          case "card_image": {
            cardImage = cardImageAdapter.read(jsonReader);
            break;
          }
          case "rules": {
            rules = rulesAdapter.read(jsonReader);
            break;
          }
          case "stores_count": {
            storesCount = storesCountAdapter.read(jsonReader);
            break;
          }
          case "review_tags": {
            storeReviewItems = storeReviewItemsAdapter.read(jsonReader);
            break;
          }
          case "category": {
            category = categoryAdapter.read(jsonReader);
            break;
          }
          // An unknown key has its whole value skipped, nested objects included, so extra fields
          // in the JSON do not stop parsing.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // The constructor throws here if a required String is still null. For example, JSON with
      // every key except card_pin_image, and no default set, fails with "Null cardPinImage".
      return new AutoValue_BrandBody(id, name, primaryColor, logoImage, mapPinImage, cardPinImage, minimumReceiptValue, cardImage, rules, storesCount, storeReviewItems, category);
    }
  }

}
