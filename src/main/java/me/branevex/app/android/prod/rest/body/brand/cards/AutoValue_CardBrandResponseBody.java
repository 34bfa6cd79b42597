/*
 * Converts brand card records to and from JSON with Gson, one property at a time. The constructor
 * passes fifteen values up to the parent type. GsonTypeAdapter fetches one delegate adapter per
 * property from a Gson instance, writes every property under a fixed key, and reads an object back
 * into a fresh instance. Reading starts each property at a per-adapter default that the fluent
 * setters can change, so setters must be called before read to take effect; write ignores the
 * defaults.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_CardBrandResponseBody extends $AutoValue_CardBrandResponseBody {

  /**
   * Package-private, so instances come from GsonTypeAdapter.read or other code in this package;
   * arguments are passed on in declaration order with no checks, so null strings, nested bodies
   * and lists are stored as given.
   */
  AutoValue_CardBrandResponseBody(
      long id,
      String name,
      String logo,
      String card,
      double distance,
      String nearestStoreName,
      int storesCount,
      String primaryColor,
      double minimumReceiptValue,
      List<String> reviewTags,
      RedeemableCardBody reward,
      RedeemableCardBody offer,
      SubscriptionCardBody subscription,
      BrandCategoryResponseBody category,
      List<BrandCardRuleBody> rules) {
    super(
        id,
        name,
        logo,
        card,
        distance,
        nearestStoreName,
        storesCount,
        primaryColor,
        minimumReceiptValue,
        reviewTags,
        reward,
        offer,
        subscription,
        category,
        rules);
  }

  /**
   * Streams a CardBrandResponseBody through JsonWriter and JsonReader rather than by reflection,
   * so each JSON key name appears once in write and once in read, and both places must change
   * together.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<CardBrandResponseBody> {
    /**
     * Delegate adapters are looked up once in the constructor and reused for every write and read
     * call.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> logoAdapter;
    private final TypeAdapter<String> cardAdapter;
    private final TypeAdapter<Double> distanceAdapter;
    private final TypeAdapter<String> nearestStoreNameAdapter;
    private final TypeAdapter<Integer> storesCountAdapter;
    private final TypeAdapter<String> primaryColorAdapter;
    private final TypeAdapter<Double> minimumReceiptValueAdapter;
    private final TypeAdapter<List<String>> reviewTagsAdapter;
    private final TypeAdapter<RedeemableCardBody> rewardAdapter;
    private final TypeAdapter<RedeemableCardBody> offerAdapter;
    private final TypeAdapter<SubscriptionCardBody> subscriptionAdapter;
    private final TypeAdapter<BrandCategoryResponseBody> categoryAdapter;
    private final TypeAdapter<List<BrandCardRuleBody>> rulesAdapter;
    /**
     * Fallback values that read uses for any key the JSON object lacks: primitives start at zero,
     * objects at null and the two lists at an immutable empty list. These are instance state, so
     * every caller sharing one adapter sees each setter change.
     */
    private long defaultId = 0L;
    private String defaultName = null;
    private String defaultLogo = null;
    private String defaultCard = null;
    private double defaultDistance = 0.0d;
    private String defaultNearestStoreName = null;
    private int defaultStoresCount = 0;
    private String defaultPrimaryColor = null;
    private double defaultMinimumReceiptValue = 0.0d;
    private List<String> defaultReviewTags = Collections.emptyList();
    private RedeemableCardBody defaultReward = null;
    private RedeemableCardBody defaultOffer = null;
    private SubscriptionCardBody defaultSubscription = null;
    private BrandCategoryResponseBody defaultCategory = null;
    private List<BrandCardRuleBody> defaultRules = Collections.emptyList();

    /**
     * Each getAdapter call resolves through the given Gson, so any adapter registered there for
     * these types, including the nested body types, is picked up here. The two TypeTokens keep the
     * list element types, so lists are read as strings and rule bodies rather than untyped values.
     */
    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.logoAdapter = gson.getAdapter(String.class);
      this.cardAdapter = gson.getAdapter(String.class);
      this.distanceAdapter = gson.getAdapter(Double.class);
      this.nearestStoreNameAdapter = gson.getAdapter(String.class);
      this.storesCountAdapter = gson.getAdapter(Integer.class);
      this.primaryColorAdapter = gson.getAdapter(String.class);
      this.minimumReceiptValueAdapter = gson.getAdapter(Double.class);
      this.reviewTagsAdapter = gson.getAdapter(new TypeToken<List<String>>() {});
      this.rewardAdapter = gson.getAdapter(RedeemableCardBody.class);
      this.offerAdapter = gson.getAdapter(RedeemableCardBody.class);
      this.subscriptionAdapter = gson.getAdapter(SubscriptionCardBody.class);
      this.categoryAdapter = gson.getAdapter(BrandCategoryResponseBody.class);
      this.rulesAdapter = gson.getAdapter(new TypeToken<List<BrandCardRuleBody>>() {});
    }

    /**
     * Each setter returns this so defaults can be chained; for example new
     * GsonTypeAdapter(gson).setDefaultStoresCount(1) makes a JSON object without stores_count read
     * as storesCount 1.
     */
    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultLogo(String defaultLogo) {
      this.defaultLogo = defaultLogo;
      return this;
    }

    public GsonTypeAdapter setDefaultCard(String defaultCard) {
      this.defaultCard = defaultCard;
      return this;
    }

    public GsonTypeAdapter setDefaultDistance(double defaultDistance) {
      this.defaultDistance = defaultDistance;
      return this;
    }

    public GsonTypeAdapter setDefaultNearestStoreName(String defaultNearestStoreName) {
      this.defaultNearestStoreName = defaultNearestStoreName;
      return this;
    }

    public GsonTypeAdapter setDefaultStoresCount(int defaultStoresCount) {
      this.defaultStoresCount = defaultStoresCount;
      return this;
    }

    public GsonTypeAdapter setDefaultPrimaryColor(String defaultPrimaryColor) {
      this.defaultPrimaryColor = defaultPrimaryColor;
      return this;
    }

    public GsonTypeAdapter setDefaultMinimumReceiptValue(double defaultMinimumReceiptValue) {
      this.defaultMinimumReceiptValue = defaultMinimumReceiptValue;
      return this;
    }

    /**
     * The list is stored by reference, so read hands the same list object to every instance whose
     * JSON lacks review_tags.
     */
    public GsonTypeAdapter setDefaultReviewTags(List<String> defaultReviewTags) {
      this.defaultReviewTags = defaultReviewTags;
      return this;
    }

    public GsonTypeAdapter setDefaultReward(RedeemableCardBody defaultReward) {
      this.defaultReward = defaultReward;
      return this;
    }

    public GsonTypeAdapter setDefaultOffer(RedeemableCardBody defaultOffer) {
      this.defaultOffer = defaultOffer;
      return this;
    }

    public GsonTypeAdapter setDefaultSubscription(SubscriptionCardBody defaultSubscription) {
      this.defaultSubscription = defaultSubscription;
      return this;
    }

    public GsonTypeAdapter setDefaultCategory(BrandCategoryResponseBody defaultCategory) {
      this.defaultCategory = defaultCategory;
      return this;
    }

    public GsonTypeAdapter setDefaultRules(List<BrandCardRuleBody> defaultRules) {
      this.defaultRules = defaultRules;
      return this;
    }

    /**
     * A null body is written as JSON null. Otherwise all fifteen keys are written in a fixed
     * order, and null property values are passed to their delegates as null.
     */
    @Override
    public void write(JsonWriter jsonWriter, CardBrandResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      // The logo property travels under the key card_pin, matching the SerializedName on
      // CardBrandResponseBody.logo; read checks the same key.
      jsonWriter.name("card_pin");
      logoAdapter.write(jsonWriter, object.logo());
      jsonWriter.name("card");
      cardAdapter.write(jsonWriter, object.card());
      jsonWriter.name("distance");
      distanceAdapter.write(jsonWriter, object.distance());
      jsonWriter.name("nearest_store");
      nearestStoreNameAdapter.write(jsonWriter, object.nearestStoreName());
      jsonWriter.name("stores_count");
      storesCountAdapter.write(jsonWriter, object.storesCount());
      jsonWriter.name("primary_color");
      primaryColorAdapter.write(jsonWriter, object.primaryColor());
      jsonWriter.name("minimum_receipt_value");
      minimumReceiptValueAdapter.write(jsonWriter, object.minimumReceiptValue());
      jsonWriter.name("review_tags");
      reviewTagsAdapter.write(jsonWriter, object.reviewTags());
      jsonWriter.name("reward");
      rewardAdapter.write(jsonWriter, object.reward());
      jsonWriter.name("offer");
      offerAdapter.write(jsonWriter, object.offer());
      jsonWriter.name("subscription");
      subscriptionAdapter.write(jsonWriter, object.subscription());
      jsonWriter.name("category");
      categoryAdapter.write(jsonWriter, object.category());
      jsonWriter.name("rules");
      rulesAdapter.write(jsonWriter, object.rules());
      jsonWriter.endObject();
    }

    /**
     * A JSON null yields a null body. Otherwise every property starts at its default and is
     * overwritten only by keys present in the object. For example, {"id": 7, "card_pin": "a"}
     * gives id 7 and logo a, with storesCount from defaultStoresCount and reviewTags from
     * defaultReviewTags.
     */
    @Override
    public CardBrandResponseBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      String name = defaultName;
      String logo = defaultLogo;
      String card = defaultCard;
      double distance = defaultDistance;
      String nearestStoreName = defaultNearestStoreName;
      int storesCount = defaultStoresCount;
      String primaryColor = defaultPrimaryColor;
      double minimumReceiptValue = defaultMinimumReceiptValue;
      List<String> reviewTags = defaultReviewTags;
      RedeemableCardBody reward = defaultReward;
      RedeemableCardBody offer = defaultOffer;
      SubscriptionCardBody subscription = defaultSubscription;
      BrandCategoryResponseBody category = defaultCategory;
      List<BrandCardRuleBody> rules = defaultRules;
      // Keys may come in any order; a repeated key is read again and the last value wins.
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "id":
              // The delegate returns a boxed Long, so an explicit JSON null for id cannot be
              // unboxed and throws NullPointerException; the same holds for distance, stores_count
              // and minimum_receipt_value.
              id = idAdapter.read(jsonReader);
            break;
          case "name":
              name = nameAdapter.read(jsonReader);
            break;
          case "card_pin":
              logo = logoAdapter.read(jsonReader);
            break;
          case "card":
              card = cardAdapter.read(jsonReader);
            break;
          case "distance":
              distance = distanceAdapter.read(jsonReader);
            break;
          case "nearest_store":
              nearestStoreName = nearestStoreNameAdapter.read(jsonReader);
            break;
          case "stores_count":
              storesCount = storesCountAdapter.read(jsonReader);
            break;
          case "primary_color":
              primaryColor = primaryColorAdapter.read(jsonReader);
            break;
          case "minimum_receipt_value":
              minimumReceiptValue = minimumReceiptValueAdapter.read(jsonReader);
            break;
          case "review_tags":
              // An explicit null for review_tags or rules replaces the empty-list default with
              // null, unlike an absent key.
              reviewTags = reviewTagsAdapter.read(jsonReader);
            break;
          case "reward":
              reward = rewardAdapter.read(jsonReader);
            break;
          case "offer":
              offer = offerAdapter.read(jsonReader);
            break;
          case "subscription":
              subscription = subscriptionAdapter.read(jsonReader);
            break;
          case "category":
              category = categoryAdapter.read(jsonReader);
            break;
          case "rules":
              rules = rulesAdapter.read(jsonReader);
            break;
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields in the input do not stop parsing.
          default:
            jsonReader.skipValue();
        }
      }
      // endObject consumes the closing brace, leaving the reader just after this object for the
      // caller, such as an enclosing list adapter.
      jsonReader.endObject();
      return new AutoValue_CardBrandResponseBody(
          id,
          name,
          logo,
          card,
          distance,
          nearestStoreName,
          storesCount,
          primaryColor,
          minimumReceiptValue,
          reviewTags,
          reward,
          offer,
          subscription,
          category,
          rules);
    }
  }
}
