/*
 * Immutable holder for an offer's detail fields plus its list of DetailFormattedRules, read
 * through overridden accessors. The constructor rejects null for every reference field, so the
 * accessors, equals and hashCode can dereference them without checks, while the two longs and the
 * int take any value. equals and hashCode cover the same ten fields, which keeps the hashes of
 * equal objects equal. The SerializedName annotations give the snake_case JSON key for each
 * accessor, the same keys the GsonTypeAdapter in AutoValue_OfferDetailResponseBody writes and
 * reads.
 */
package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_OfferDetailResponseBody extends OfferDetailResponseBody {

  private final long id;
  private final String name;
  private final String image;
  private final String description;
  private final String brandLogo;
  private final String brandName;
  private final long brandId;
  private final String storeMapPinImage;
  private final int storesCount;
  /**
   * Stored as passed in, not copied, so later changes to the caller's list show up here and in
   * equals and hashCode.
   */
  private final List<DetailFormattedRules> rules;

  $AutoValue_OfferDetailResponseBody(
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
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (brandLogo == null) {
      throw new NullPointerException("Null brandLogo");
    }
    this.brandLogo = brandLogo;
    if (brandName == null) {
      throw new NullPointerException("Null brandName");
    }
    this.brandName = brandName;
    this.brandId = brandId;
    if (storeMapPinImage == null) {
      throw new NullPointerException("Null storeMapPinImage");
    }
    this.storeMapPinImage = storeMapPinImage;
    this.storesCount = storesCount;
    // rules may be empty but not null, so an absent list must arrive as an empty one.
    if (rules == null) {
      throw new NullPointerException("Null rules");
    }
    this.rules = rules;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String image() {
    return image;
  }

  @Override
  public String description() {
    return description;
  }

  @SerializedName("brand_logo")
  @Override
  public String brandLogo() {
    return brandLogo;
  }

  @SerializedName("brand_name")
  @Override
  public String brandName() {
    return brandName;
  }

  @SerializedName("brand_id")
  @Override
  public long brandId() {
    return brandId;
  }

  /**
   * The JSON key differs from the accessor name: it is map_pin_image, not store_map_pin_image.
   */
  @SerializedName("map_pin_image")
  @Override
  public String storeMapPinImage() {
    return storeMapPinImage;
  }

  @SerializedName("stores_count")
  @Override
  public int storesCount() {
    return storesCount;
  }

  @SerializedName("formatted_rules")
  @Override
  public List<DetailFormattedRules> rules() {
    return rules;
  }

  @Override
  public String toString() {
    return "OfferDetailResponseBody{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "image=" + image + ", "
        + "description=" + description + ", "
        + "brandLogo=" + brandLogo + ", "
        + "brandName=" + brandName + ", "
        + "brandId=" + brandId + ", "
        + "storeMapPinImage=" + storeMapPinImage + ", "
        + "storesCount=" + storesCount + ", "
        + "rules=" + rules
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OfferDetailResponseBody) {
      OfferDetailResponseBody that = (OfferDetailResponseBody) o;
      // Primitives compare with == and the strings and rules list with equals, so the two lists
      // must hold equal rules in the same order.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.image.equals(that.image()))
           && (this.description.equals(that.description()))
           && (this.brandLogo.equals(that.brandLogo()))
           && (this.brandName.equals(that.brandName()))
           && (this.brandId == that.brandId())
           && (this.storeMapPinImage.equals(that.storeMapPinImage()))
           && (this.storesCount == that.storesCount())
           && (this.rules.equals(that.rules()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before each xor, so the result depends on field order
    // and reordering these lines changes every hash.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by xoring its high and low halves, as Long.hashCode does;
    // for id 0x100000002 that gives 1 ^ 2 = 3.
    h ^= (int) ((this.id >>> 32) ^ this.id);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.brandLogo.hashCode();
    h *= 1000003;
    h ^= this.brandName.hashCode();
    h *= 1000003;
    h ^= (int) ((this.brandId >>> 32) ^ this.brandId);
    h *= 1000003;
    h ^= this.storeMapPinImage.hashCode();
    h *= 1000003;
    h ^= this.storesCount;
    h *= 1000003;
    h ^= this.rules.hashCode();
    return h;
  }

}
