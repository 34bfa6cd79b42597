/*
 * Holds an immutable offer value of ten properties: two long ids, a store count, six strings and a
 * list of RedeemableItem. A nested builder collects the properties one setter at a time, starting
 * either empty or seeded from an existing OfferDetail. Its build() checks that every property was
 * set and then passes the values to the subclass AutoValue_OfferDetail, whose constructor arrives
 * here. The constructor rejects a null for any object property. Because of that, equals, hashCode
 * and toString dereference the fields without null checks.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.List;

/**
 * Abstract; build() creates instances through the subclass AutoValue_OfferDetail, and all state
 * lives in the final fields below.
 */
abstract class $AutoValue_OfferDetail extends OfferDetail {

  private final long id;

  private final String name;

  private final String description;

  private final String image;

  private final String brandLogo;

  private final String brandName;

  private final String storeMapPinImage;

  private final long brandId;

  private final int storesCount;

  /**
   * Holds the reference that was passed in, not a copy. Any later change to that list by its owner
   * shows through items() and alters equals and hashCode.
   */
  private final List<RedeemableItem> items;

  $AutoValue_OfferDetail(
      long id,
      String name,
      String description,
      String image,
      String brandLogo,
      String brandName,
      String storeMapPinImage,
      long brandId,
      int storesCount,
      List<RedeemableItem> items) {
    // The primitives id, brandId and storesCount need no check. Each object argument is tested
    // before it is assigned, so a null stops construction with a NullPointerException that names
    // the field, such as "Null brandLogo".
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    if (brandLogo == null) {
      throw new NullPointerException("Null brandLogo");
    }
    this.brandLogo = brandLogo;
    if (brandName == null) {
      throw new NullPointerException("Null brandName");
    }
    this.brandName = brandName;
    if (storeMapPinImage == null) {
      throw new NullPointerException("Null storeMapPinImage");
    }
    this.storeMapPinImage = storeMapPinImage;
    this.brandId = brandId;
    this.storesCount = storesCount;
    if (items == null) {
      throw new NullPointerException("Null items");
    }
    this.items = items;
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
  public String description() {
    return description;
  }

  @Override
  public String image() {
    return image;
  }

  @Override
  public String brandLogo() {
    return brandLogo;
  }

  @Override
  public String brandName() {
    return brandName;
  }

  @Override
  public String storeMapPinImage() {
    return storeMapPinImage;
  }

  @Override
  public long brandId() {
    return brandId;
  }

  @Override
  public int storesCount() {
    return storesCount;
  }

  @Override
  public List<RedeemableItem> items() {
    return items;
  }

  @Override
  public String toString() {
    // Prints every property in declaration order. The items list is rendered by the list's own
    // toString.
    return "OfferDetail{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "description=" + description + ", "
        + "image=" + image + ", "
        + "brandLogo=" + brandLogo + ", "
        + "brandName=" + brandName + ", "
        + "storeMapPinImage=" + storeMapPinImage + ", "
        + "brandId=" + brandId + ", "
        + "storesCount=" + storesCount + ", "
        + "items=" + items
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OfferDetail, not only this class, and reads the other object through its
    // accessors. The fields can call equals directly because the constructor has already ruled out
    // null.
    if (o instanceof OfferDetail) {
      OfferDetail that = (OfferDetail) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.description.equals(that.description()))
           && (this.image.equals(that.image()))
           && (this.brandLogo.equals(that.brandLogo()))
           && (this.brandName.equals(that.brandName()))
           && (this.storeMapPinImage.equals(that.storeMapPinImage()))
           && (this.brandId == that.brandId())
           && (this.storesCount == that.storesCount())
           && (this.items.equals(that.items()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each property, in the same order that equals uses, it multiplies by 1000003
    // and XORs in that property's hash, letting int overflow wrap. Values that are equal therefore
    // hash equally.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half; for example, id
    // 5 gives (0 ^ 5) = 5.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= brandLogo.hashCode();
    h *= 1000003;
    h ^= brandName.hashCode();
    h *= 1000003;
    h ^= storeMapPinImage.hashCode();
    h *= 1000003;
    h ^= (int) ((brandId >>> 32) ^ brandId);
    h *= 1000003;
    h ^= storesCount;
    h *= 1000003;
    h ^= items.hashCode();
    return h;
  }

  /**
   * Uses boxed fields so that null means "not set yet", even for the primitive properties id,
   * brandId and storesCount.
   */
  static final class Builder extends OfferDetail.Builder {
    private Long id;
    private String name;
    private String description;
    private String image;
    private String brandLogo;
    private String brandName;
    private String storeMapPinImage;
    private Long brandId;
    private Integer storesCount;
    private List<RedeemableItem> items;
    Builder() {
    }
    /**
     * Copies every property from source, so calling build() right away succeeds. The items list is
     * shared with source, not copied.
     */
    Builder(OfferDetail source) {
      this.id = source.id();
      this.name = source.name();
      this.description = source.description();
      this.image = source.image();
      this.brandLogo = source.brandLogo();
      this.brandName = source.brandName();
      this.storeMapPinImage = source.storeMapPinImage();
      this.brandId = source.brandId();
      this.storesCount = source.storesCount();
      this.items = source.items();
    }
    @Override
    public OfferDetail.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public OfferDetail.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public OfferDetail.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public OfferDetail.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public OfferDetail.Builder brandLogo(String brandLogo) {
      this.brandLogo = brandLogo;
      return this;
    }
    @Override
    public OfferDetail.Builder brandName(String brandName) {
      this.brandName = brandName;
      return this;
    }
    @Override
    public OfferDetail.Builder storeMapPinImage(String storeMapPinImage) {
      this.storeMapPinImage = storeMapPinImage;
      return this;
    }
    @Override
    public OfferDetail.Builder brandId(long brandId) {
      this.brandId = brandId;
      return this;
    }
    @Override
    public OfferDetail.Builder storesCount(int storesCount) {
      this.storesCount = storesCount;
      return this;
    }
    @Override
    public OfferDetail.Builder items(List<RedeemableItem> items) {
      this.items = items;
      return this;
    }
    @Override
    public OfferDetail build() {
      // Appends the name of each unset property with a leading space. For example, leaving out
      // name and items throws "Missing required properties: name items".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.description == null) {
        missing += " description";
      }
      if (this.image == null) {
        missing += " image";
      }
      if (this.brandLogo == null) {
        missing += " brandLogo";
      }
      if (this.brandName == null) {
        missing += " brandName";
      }
      if (this.storeMapPinImage == null) {
        missing += " storeMapPinImage";
      }
      if (this.brandId == null) {
        missing += " brandId";
      }
      if (this.storesCount == null) {
        missing += " storesCount";
      }
      if (this.items == null) {
        missing += " items";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Every field is non-null at this point, so unboxing id, brandId and storesCount cannot fail
      // and the constructor's null checks all pass.
      return new AutoValue_OfferDetail(
          this.id,
          this.name,
          this.description,
          this.image,
          this.brandLogo,
          this.brandName,
          this.storeMapPinImage,
          this.brandId,
          this.storesCount,
          this.items);
    }
  }

}
