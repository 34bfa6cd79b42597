/*
 * Holds one opportunity record of ten values that cannot change after construction, and gives it
 * value semantics. The constructor rejects null for name, imageUrl, nearestStoreName, brandLogoUrl
 * and brandName, while category and message may be null. The accessors return the stored fields.
 * equals, hashCode and toString each cover all ten fields, and null-safe comparison is used only
 * for the two nullable ones. SerializedName on the accessors records the JSON key for each renamed
 * field.
 */
package me.branevex.app.android.prod.rest.body.opportunities;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_OpportunityResponseBody extends OpportunityResponseBody {
  private final long id;
  private final String name;
  private final String imageUrl;
  private final String category;
  private final String nearestStoreName;
  private final double distance;
  private final int storesCount;
  private final String brandLogoUrl;
  private final String brandName;
  private final String message;

/**
 * The checks run in parameter order, so the first null among the five required strings names the
 * field in the exception message. id, distance and storesCount are primitives and need no check.
 */
$AutoValue_OpportunityResponseBody(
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
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    // category is stored unchecked, so it can be null. equals and hashCode handle that case
    // explicitly.
    this.category = category;
    if (nearestStoreName == null) {
      throw new NullPointerException("Null nearestStoreName");
    }
    this.nearestStoreName = nearestStoreName;
    this.distance = distance;
    this.storesCount = storesCount;
    if (brandLogoUrl == null) {
      throw new NullPointerException("Null brandLogoUrl");
    }
    this.brandLogoUrl = brandLogoUrl;
    if (brandName == null) {
      throw new NullPointerException("Null brandName");
    }
    this.brandName = brandName;
    // message may also be null, like category.
    this.message = message;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @SerializedName(value = "main_image")
  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String category() {
    return category;
  }

  @SerializedName(value = "store_name")
  @Override
  public String nearestStoreName() {
    return nearestStoreName;
  }

  @Override
  public double distance() {
    return distance;
  }

  @SerializedName(value = "stores_count")
  @Override
  public int storesCount() {
    return storesCount;
  }

  @SerializedName(value = "brand_logo_image")
  @Override
  public String brandLogoUrl() {
    return brandLogoUrl;
  }

  @SerializedName(value = "brand_name")
  @Override
  public String brandName() {
    return brandName;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    return "OpportunityResponseBody{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "imageUrl=" + imageUrl + ", "
        + "category=" + category + ", "
        + "nearestStoreName=" + nearestStoreName + ", "
        + "distance=" + distance + ", "
        + "storesCount=" + storesCount + ", "
        + "brandLogoUrl=" + brandLogoUrl + ", "
        + "brandName=" + brandName + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OpportunityResponseBody) {
      OpportunityResponseBody that = (OpportunityResponseBody) o;
      // Any OpportunityResponseBody is accepted and read through its accessors, not only this
      // class. The five required strings can call equals directly because the constructor
      // guarantees they are non-null.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.imageUrl.equals(that.imageUrl()))
           && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()))
           && (this.nearestStoreName.equals(that.nearestStoreName()))
           && (Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance()))
           && (this.storesCount == that.storesCount())
           && (this.brandLogoUrl.equals(that.brandLogoUrl()))
           && (this.brandName.equals(that.brandName()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is mixed in by multiplying the running value by 1000003 and then XOR-ing the
    // field's hash. A null field contributes 0.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into an int by XOR-ing its high and low halves. For example, id 5 has
    // zero high bits and contributes 5.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= imageUrl.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : category.hashCode();
    h *= 1000003;
    h ^= nearestStoreName.hashCode();
    h *= 1000003;
    // The double is folded the same way as id, using its raw bit pattern.
    h ^= (int) ((Double.doubleToLongBits(distance) >>> 32) ^ Double.doubleToLongBits(distance));
    h *= 1000003;
    h ^= storesCount;
    h *= 1000003;
    h ^= brandLogoUrl.hashCode();
    h *= 1000003;
    h ^= brandName.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    return h;
  }

}
