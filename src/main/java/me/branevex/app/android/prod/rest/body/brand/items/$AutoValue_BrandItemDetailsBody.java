/*
 * Holds the nine values of a BrandItemDetailsBody in final fields and gives them value semantics.
 * The constructor rejects a null name or image and accepts null for every other field except the
 * primitive id. equals, hashCode and toString then read those fields. They rely on name and image
 * never being null and check the other fields for null first.
 */
package me.branevex.app.android.prod.rest.body.brand.items;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_BrandItemDetailsBody extends BrandItemDetailsBody {

  private final long id;
  private final String name;
  private final String image;
  private final Integer numberOfStores;
  private final Integer pointsRequired;
  private final String message;
  private final String messageColor;
  private final Double nearestStoreDistance;
  private final String category;

  $AutoValue_BrandItemDetailsBody(
      long id,
      String name,
      String image,
      Integer numberOfStores,
      Integer pointsRequired,
      String message,
      String messageColor,
      Double nearestStoreDistance,
      String category) {
    this.id = id;
    // Only name and image are checked, so these two are the required values. A read that finds
    // neither key and has no default ends here with NullPointerException.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    this.numberOfStores = numberOfStores;
    this.pointsRequired = pointsRequired;
    this.message = message;
    this.messageColor = messageColor;
    this.nearestStoreDistance = nearestStoreDistance;
    this.category = category;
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

  /**
   * The annotation records the JSON key "stores". The adapter in AutoValue_BrandItemDetailsBody
   * writes and matches its own literal key strings, so the two must be changed together.
   */
  @SerializedName("stores")
  @Override
  public Integer numberOfStores() {
    return numberOfStores;
  }

  @SerializedName("points_required")
  @Override
  public Integer pointsRequired() {
    return pointsRequired;
  }

  @Override
  public String message() {
    return message;
  }

  @SerializedName("color")
  @Override
  public String messageColor() {
    return messageColor;
  }

  @SerializedName("nearest_store_distance")
  @Override
  public Double nearestStoreDistance() {
    return nearestStoreDistance;
  }

  @Override
  public String category() {
    return category;
  }

  @Override
  public String toString() {
    return "BrandItemDetailsBody{"
        + "id=" + id
        + ", name=" + name
        + ", image=" + image
        + ", numberOfStores=" + numberOfStores
        + ", pointsRequired=" + pointsRequired
        + ", message=" + message
        + ", messageColor=" + messageColor
        + ", nearestStoreDistance=" + nearestStoreDistance
        + ", category=" + category
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BrandItemDetailsBody, not just this class, and compares through the other
    // object's accessors. Nullable fields count as equal when both are null.
    if (o instanceof BrandItemDetailsBody) {
      BrandItemDetailsBody that = (BrandItemDetailsBody) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.image.equals(that.image()))
           && ((this.numberOfStores == null) ? (that.numberOfStores() == null) : this.numberOfStores.equals(that.numberOfStores()))
           && ((this.pointsRequired == null) ? (that.pointsRequired() == null) : this.pointsRequired.equals(that.pointsRequired()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()))
           && ((this.messageColor == null) ? (that.messageColor() == null) : this.messageColor.equals(that.messageColor()))
           && ((this.nearestStoreDistance == null) ? (that.nearestStoreDistance() == null) : this.nearestStoreDistance.equals(that.nearestStoreDistance()))
           && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Each field is mixed in by multiplying by 1000003 and XORing its hash, with null contributing
    // 0. Objects that are equal under equals therefore always hash alike.
    h *= 1000003;
    // Folds the 64-bit id into an int by XORing its high and low halves. For id 0x100000005 that
    // is 1 ^ 0x100000005, whose low 32 bits give 4.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    h ^= (numberOfStores == null) ? 0 : this.numberOfStores.hashCode();
    h *= 1000003;
    h ^= (pointsRequired == null) ? 0 : this.pointsRequired.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : this.message.hashCode();
    h *= 1000003;
    h ^= (messageColor == null) ? 0 : this.messageColor.hashCode();
    h *= 1000003;
    h ^= (nearestStoreDistance == null) ? 0 : this.nearestStoreDistance.hashCode();
    h *= 1000003;
    h ^= (category == null) ? 0 : this.category.hashCode();
    return h;
  }

}
