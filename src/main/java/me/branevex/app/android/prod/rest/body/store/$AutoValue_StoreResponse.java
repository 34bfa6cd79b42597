/*
 * Stores one store's id, name, coordinates, location text, optional logo, distance and brand, and
 * gives them value semantics. The constructor insists on a name and a descriptive location.
 * Equality and hashing compare the coordinates by their bit patterns, so they stay consistent with
 * each other. Any StoreResponse with the same values is equal, whatever its concrete class.
 */
package me.branevex.app.android.prod.rest.body.store;

import com.google.gson.annotations.SerializedName;

import me.branevex.app.android.prod.rest.body.brand.BrandBody;

abstract class $AutoValue_StoreResponse extends StoreResponse {

  private final int id;

  private final String name;

  private final double latitude;

  private final double longitude;

  private final String descriptiveLocation;

  private final String logoImage;

  private final Double distance;

  private final BrandBody brand;

  /**
   * Only name and descriptiveLocation are checked for null, and each failure throws a
   * NullPointerException naming that field. logoImage, distance and brand may be null. id and the
   * coordinates are primitives and can never be null.
   */
  $AutoValue_StoreResponse(
      int id,
      String name,
      double latitude,
      double longitude,
      String descriptiveLocation,
      String logoImage,
      Double distance,
      BrandBody brand) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.latitude = latitude;
    this.longitude = longitude;
    if (descriptiveLocation == null) {
      throw new NullPointerException("Null descriptiveLocation");
    }
    this.descriptiveLocation = descriptiveLocation;
    this.logoImage = logoImage;
    this.distance = distance;
    this.brand = brand;
  }

  @Override
  public int id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @SerializedName("descriptive_location")
  @Override
  public String descriptiveLocation() {
    return descriptiveLocation;
  }

  @SerializedName("logo_image")
  @Override
  public String logoImage() {
    return logoImage;
  }

  @Override
  public Double distance() {
    return distance;
  }

  @SerializedName("brand")
  @Override
  public BrandBody brand() {
    return brand;
  }

  @Override
  public String toString() {
    return "StoreResponse{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude + ", "
        + "descriptiveLocation=" + descriptiveLocation + ", "
        + "logoImage=" + logoImage + ", "
        + "distance=" + distance + ", "
        + "brand=" + brand
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreResponse) {
      StoreResponse that = (StoreResponse) o;
      // The coordinates are compared through doubleToLongBits rather than ==. As a result, NaN
      // equals NaN, while 0.0 and -0.0 differ, which keeps equals in line with hashCode. Nullable
      // fields match when both sides are null.
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()))
           && (this.descriptiveLocation.equals(that.descriptiveLocation()))
           && ((this.logoImage == null) ? (that.logoImage() == null) : this.logoImage.equals(that.logoImage()))
           && ((this.distance == null) ? (that.distance() == null) : this.distance.equals(that.distance()))
           && ((this.brand == null) ? (that.brand() == null) : this.brand.equals(that.brand()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    // The 64-bit pattern is folded to 32 bits by XORing its high half into itself, and the
    // compound ^= narrows the result to int. For latitude 1.0, the bits are 0x3FF0000000000000 and
    // the folded int is 0x3FF00000.
    h ^= (Double.doubleToLongBits(this.latitude) >>> 32) ^ Double.doubleToLongBits(this.latitude);
    h *= 1000003;
    h ^= (Double.doubleToLongBits(this.longitude) >>> 32) ^ Double.doubleToLongBits(this.longitude);
    h *= 1000003;
    h ^= this.descriptiveLocation.hashCode();
    h *= 1000003;
    h ^= (logoImage == null) ? 0 : this.logoImage.hashCode();
    h *= 1000003;
    h ^= (distance == null) ? 0 : this.distance.hashCode();
    h *= 1000003;
    h ^= (brand == null) ? 0 : this.brand.hashCode();
    return h;
  }

}
