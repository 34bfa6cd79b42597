/*
 * Immutable holder for a reward's detail fields: the same set as the offer body plus
 * pointsRequired and currentPoints, together with the list of DetailFormattedRules. The
 * constructor rejects null for every reference field, so later code can dereference them freely,
 * while the longs and ints are stored unchecked, including negative values. equals and hashCode
 * use all twelve fields in one order, so equal objects hash alike. Each SerializedName gives the
 * snake_case JSON key tied to its accessor.
 */
package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_RewardDetailResponseBody extends RewardDetailResponseBody {

  private final long id;
  private final String name;
  private final String image;
  private final String description;
  private final String brandLogo;
  private final int pointsRequired;
  private final int currentPoints;
  private final String brandName;
  private final long brandId;
  private final String storeMapPinImage;
  private final int storesCount;
  private final List<DetailFormattedRules> rules;

  $AutoValue_RewardDetailResponseBody(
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
    // Neither points value is range-checked, and nothing here ties currentPoints to
    // pointsRequired.
    this.pointsRequired = pointsRequired;
    this.currentPoints = currentPoints;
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
    // rules must be non-null but may be empty; the list is kept by reference, not copied.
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

  @SerializedName("points_required")
  @Override
  public int pointsRequired() {
    return pointsRequired;
  }

  @SerializedName("current_points")
  @Override
  public int currentPoints() {
    return currentPoints;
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
   * The key is map_pin_image, which does not follow the accessor name.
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
    return "RewardDetailResponseBody{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "image=" + image + ", "
        + "description=" + description + ", "
        + "brandLogo=" + brandLogo + ", "
        + "pointsRequired=" + pointsRequired + ", "
        + "currentPoints=" + currentPoints + ", "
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
    // Accepts any RewardDetailResponseBody and reads the other side through its accessors, so an
    // instance of another subclass with the same values counts as equal.
    if (o instanceof RewardDetailResponseBody) {
      RewardDetailResponseBody that = (RewardDetailResponseBody) o;
      // Points, ids and storesCount compare with ==, and rules compares element by element in
      // order through List.equals.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.image.equals(that.image()))
           && (this.description.equals(that.description()))
           && (this.brandLogo.equals(that.brandLogo()))
           && (this.pointsRequired == that.pointsRequired())
           && (this.currentPoints == that.currentPoints())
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
    // Starts at 1 and multiplies by 1000003 before each xor, so the hash depends on field order;
    // any field mixed in here must also be compared in equals, or equal objects could hash
    // differently.
    int h = 1;
    h *= 1000003;
    // Xor of the high and low 32-bit halves, as in Long.hashCode; id 0x300000005 gives 3 ^ 5 = 6.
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
    h ^= this.pointsRequired;
    h *= 1000003;
    h ^= this.currentPoints;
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
