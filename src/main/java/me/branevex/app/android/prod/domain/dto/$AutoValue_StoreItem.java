/*
 * Holds the immutable values of a StoreItem: a name and address, the optional strings pinImage,
 * brandName and logoImage, a map position as a LatLng, a distance and a mapColor int. Accessors,
 * equals, hashCode and toString cover all eight properties. The nested Builder gathers the
 * properties in nullable fields. Its build checks that name, address, latLng, distance and
 * mapColor are set before it calls the AutoValue_StoreItem constructor.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.android.gms.maps.model.LatLng;

abstract class $AutoValue_StoreItem extends StoreItem {

  private final String name;
  private final String address;
  private final String pinImage;
  private final String brandName;
  private final String logoImage;
  private final LatLng latLng;
  private final double distance;
  private final int mapColor;

  /**
   * name, address and latLng must be non-null, and a null one throws a NullPointerException naming
   * the field; pinImage, brandName and logoImage may be null.
   */
  $AutoValue_StoreItem(String name, String address, String pinImage, String brandName, String logoImage, LatLng latLng, double distance, int mapColor) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (address == null) {
      throw new NullPointerException("Null address");
    }
    this.address = address;
    this.pinImage = pinImage;
    this.brandName = brandName;
    this.logoImage = logoImage;
    if (latLng == null) {
      throw new NullPointerException("Null latLng");
    }
    this.latLng = latLng;
    this.distance = distance;
    this.mapColor = mapColor;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String address() {
    return address;
  }

  @Override
  public String pinImage() {
    return pinImage;
  }

  @Override
  public String brandName() {
    return brandName;
  }

  @Override
  public String logoImage() {
    return logoImage;
  }

  @Override
  public LatLng latLng() {
    return latLng;
  }

  @Override
  public double distance() {
    return distance;
  }

  @Override
  public int mapColor() {
    return mapColor;
  }

  @Override
  public String toString() {
    return "StoreItem{"
         + "name=" + name
         + ", address=" + address
         + ", pinImage=" + pinImage
         + ", brandName=" + brandName
         + ", logoImage=" + logoImage
         + ", latLng=" + latLng
         + ", distance=" + distance
         + ", mapColor=" + mapColor
        + "}";
  }

  /**
   * Accepts any StoreItem. Each nullable string matches when both sides are null or equal, and
   * latLng uses LatLng.equals. distance is compared by bit pattern, so NaN equals NaN and 0.0
   * differs from -0.0.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof StoreItem) {
      StoreItem that = (StoreItem) o;
      return (this.name.equals(that.name()))
           && (this.address.equals(that.address()))
           && ((this.pinImage == null) ? (that.pinImage() == null) : this.pinImage.equals(that.pinImage()))
           && ((this.brandName == null) ? (that.brandName() == null) : this.brandName.equals(that.brandName()))
           && ((this.logoImage == null) ? (that.logoImage() == null) : this.logoImage.equals(that.logoImage()))
           && (this.latLng.equals(that.latLng()))
           && (Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance()))
           && (this.mapColor == that.mapColor());
    }
    return false;
  }

  /**
   * Mixes the eight properties in declaration order by multiplying by 1000003 and XOR-ing, using 0
   * for each null optional string so that hashing stays consistent with equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= address.hashCode();
    h *= 1000003;
    h ^= (pinImage == null) ? 0 : pinImage.hashCode();
    h *= 1000003;
    h ^= (brandName == null) ? 0 : brandName.hashCode();
    h *= 1000003;
    h ^= (logoImage == null) ? 0 : logoImage.hashCode();
    h *= 1000003;
    h ^= latLng.hashCode();
    h *= 1000003;
    // The compound assignment narrows the XOR of the double's high and low words to an int; a
    // distance of 0.0 has all-zero bits and so leaves h unchanged at this step.
    h ^= (Double.doubleToLongBits(distance) >>> 32) ^ Double.doubleToLongBits(distance);
    h *= 1000003;
    h ^= mapColor;
    return h;
  }

  /**
   * Nullable fields mark unset properties; distance and mapColor are boxed so that a value of 0
   * can be told apart from never set.
   */
  static final class Builder extends StoreItem.Builder {
    private String name;
    private String address;
    private String pinImage;
    private String brandName;
    private String logoImage;
    private LatLng latLng;
    private Double distance;
    private Integer mapColor;
    Builder() {
    }
    /**
     * Copies each property of an existing StoreItem so it can be altered and built again.
     */
    Builder(StoreItem source) {
      this.name = source.name();
      this.address = source.address();
      this.pinImage = source.pinImage();
      this.brandName = source.brandName();
      this.logoImage = source.logoImage();
      this.latLng = source.latLng();
      this.distance = source.distance();
      this.mapColor = source.mapColor();
    }
    @Override
    public StoreItem.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public StoreItem.Builder address(String address) {
      this.address = address;
      return this;
    }
    @Override
    public StoreItem.Builder pinImage(String pinImage) {
      this.pinImage = pinImage;
      return this;
    }
    @Override
    public StoreItem.Builder brandName(String brandName) {
      this.brandName = brandName;
      return this;
    }
    @Override
    public StoreItem.Builder logoImage(String logoImage) {
      this.logoImage = logoImage;
      return this;
    }
    @Override
    public StoreItem.Builder latLng(LatLng latLng) {
      this.latLng = latLng;
      return this;
    }
    @Override
    public StoreItem.Builder distance(double distance) {
      this.distance = distance;
      return this;
    }
    @Override
    public StoreItem.Builder mapColor(int mapColor) {
      this.mapColor = mapColor;
      return this;
    }
    /**
     * Requires only name, address, latLng, distance and mapColor, and lists all missing names in
     * one IllegalStateException. For example, it reads "Missing required properties: latLng
     * mapColor" when only those two were never set.
     */
    @Override
    public StoreItem build() {
      String missing = "";
      if (name == null) {
        missing += " name";
      }
      if (address == null) {
        missing += " address";
      }
      if (latLng == null) {
        missing += " latLng";
      }
      if (distance == null) {
        missing += " distance";
      }
      if (mapColor == null) {
        missing += " mapColor";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing distance and mapColor cannot throw here, because both were checked non-null
      // above.
      return new AutoValue_StoreItem(
          this.name,
          this.address,
          this.pinImage,
          this.brandName,
          this.logoImage,
          this.latLng,
          this.distance,
          this.mapColor);
    }
  }

}
