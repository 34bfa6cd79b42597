/*
 * Holds the immutable values of a RewardDetail, including a list of RedeemableItem, with
 * accessors, equals, hashCode and toString over all twelve properties. Every property is required:
 * the constructor rejects null for each reference property. The nested Builder keeps nullable
 * fields so its build can name any property left unset before it calls the AutoValue_RewardDetail
 * constructor. A builder can start empty or be seeded from an existing RewardDetail and then
 * changed.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.List;

abstract class $AutoValue_RewardDetail extends RewardDetail {

  private final long id;
  private final String name;
  private final String image;
  private final String description;
  private final String brandLogo;
  private final int currentPoints;
  private final int requiredPoints;
  private final String brandName;
  private final String storeMapPinImage;
  private final long brandId;
  private final int storesCount;
  private final List<RedeemableItem> items;

  /**
   * Checks the reference properties in parameter order and throws at the first null, naming that
   * field; the int and long properties need no check.
   */
  $AutoValue_RewardDetail(long id, String name, String image, String description, String brandLogo, int currentPoints, int requiredPoints, String brandName, String storeMapPinImage, long brandId, int storesCount, List<RedeemableItem> items) {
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
    this.currentPoints = currentPoints;
    this.requiredPoints = requiredPoints;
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
    // The list is kept as passed, not copied, so later changes made to that list by whoever holds
    // it show through items(), equals and hashCode.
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
  public String image() {
    return image;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String brandLogo() {
    return brandLogo;
  }

  @Override
  public int currentPoints() {
    return currentPoints;
  }

  @Override
  public int requiredPoints() {
    return requiredPoints;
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
    // Returns the stored list reference itself rather than a copy.
    return items;
  }

  @Override
  public String toString() {
    return "RewardDetail{"
         + "id=" + id
         + ", name=" + name
         + ", image=" + image
         + ", description=" + description
         + ", brandLogo=" + brandLogo
         + ", currentPoints=" + currentPoints
         + ", requiredPoints=" + requiredPoints
         + ", brandName=" + brandName
         + ", storeMapPinImage=" + storeMapPinImage
         + ", brandId=" + brandId
         + ", storesCount=" + storesCount
         + ", items=" + items
        + "}";
  }

  /**
   * Accepts any RewardDetail and reads its properties through the accessors. None of this object's
   * properties can be null, so each reference comparison calls equals directly. Under the List
   * contract, the two lists are equal when they hold equal elements in the same order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RewardDetail) {
      RewardDetail that = (RewardDetail) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.image.equals(that.image()))
           && (this.description.equals(that.description()))
           && (this.brandLogo.equals(that.brandLogo()))
           && (this.currentPoints == that.currentPoints())
           && (this.requiredPoints == that.requiredPoints())
           && (this.brandName.equals(that.brandName()))
           && (this.storeMapPinImage.equals(that.storeMapPinImage()))
           && (this.brandId == that.brandId())
           && (this.storesCount == that.storesCount())
           && (this.items.equals(that.items()));
    }
    return false;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR pattern over all twelve properties in declaration
   * order. Reordering the steps changes every hash value, but the hash stays consistent with
   * equals.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long id to an int by XOR-ing its two halves; an id of 5 has a zero high half and
    // so contributes 5.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= image.hashCode();
    h *= 1000003;
    h ^= description.hashCode();
    h *= 1000003;
    h ^= brandLogo.hashCode();
    h *= 1000003;
    h ^= currentPoints;
    h *= 1000003;
    h ^= requiredPoints;
    h *= 1000003;
    h ^= brandName.hashCode();
    h *= 1000003;
    h ^= storeMapPinImage.hashCode();
    h *= 1000003;
    // brandId is folded the same way as id, but it enters the chain at a different step, so
    // swapping the two values changes the hash.
    h ^= (int) ((brandId >>> 32) ^ brandId);
    h *= 1000003;
    h ^= storesCount;
    h *= 1000003;
    // The list's hash depends on each element's hashCode and on their order, so it changes
    // whenever the list's contents change.
    h ^= items.hashCode();
    return h;
  }

  /**
   * Every field is a reference or boxed type so that null marks a property not yet set; the
   * no-argument constructor leaves all twelve unset.
   */
  static final class Builder extends RewardDetail.Builder {
    private Long id;
    private String name;
    private String image;
    private String description;
    private String brandLogo;
    private Integer currentPoints;
    private Integer requiredPoints;
    private String brandName;
    private String storeMapPinImage;
    private Long brandId;
    private Integer storesCount;
    private List<RedeemableItem> items;
    Builder() {
    }
    /**
     * Copies each property of an existing RewardDetail, including the same list reference, so some
     * can be replaced before building again.
     */
    Builder(RewardDetail source) {
      this.id = source.id();
      this.name = source.name();
      this.image = source.image();
      this.description = source.description();
      this.brandLogo = source.brandLogo();
      this.currentPoints = source.currentPoints();
      this.requiredPoints = source.requiredPoints();
      this.brandName = source.brandName();
      this.storeMapPinImage = source.storeMapPinImage();
      this.brandId = source.brandId();
      this.storesCount = source.storesCount();
      this.items = source.items();
    }
    @Override
    public RewardDetail.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public RewardDetail.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public RewardDetail.Builder image(String image) {
      this.image = image;
      return this;
    }
    @Override
    public RewardDetail.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public RewardDetail.Builder brandLogo(String brandLogo) {
      this.brandLogo = brandLogo;
      return this;
    }
    @Override
    public RewardDetail.Builder currentPoints(int currentPoints) {
      this.currentPoints = currentPoints;
      return this;
    }
    @Override
    public RewardDetail.Builder requiredPoints(int requiredPoints) {
      this.requiredPoints = requiredPoints;
      return this;
    }
    @Override
    public RewardDetail.Builder brandName(String brandName) {
      this.brandName = brandName;
      return this;
    }
    @Override
    public RewardDetail.Builder storeMapPinImage(String storeMapPinImage) {
      this.storeMapPinImage = storeMapPinImage;
      return this;
    }
    @Override
    public RewardDetail.Builder brandId(long brandId) {
      this.brandId = brandId;
      return this;
    }
    @Override
    public RewardDetail.Builder storesCount(int storesCount) {
      this.storesCount = storesCount;
      return this;
    }
    @Override
    public RewardDetail.Builder items(List<RedeemableItem> items) {
      this.items = items;
      return this;
    }
    /**
     * Checks all twelve properties and gathers every unset name before throwing. For example, a
     * builder given only id and name fails with a message listing image, description, brandLogo,
     * currentPoints and the six other unset properties.
     */
    @Override
    public RewardDetail build() {
      String missing = "";
      if (id == null) {
        missing += " id";
      }
      if (name == null) {
        missing += " name";
      }
      if (image == null) {
        missing += " image";
      }
      if (description == null) {
        missing += " description";
      }
      if (brandLogo == null) {
        missing += " brandLogo";
      }
      if (currentPoints == null) {
        missing += " currentPoints";
      }
      if (requiredPoints == null) {
        missing += " requiredPoints";
      }
      if (brandName == null) {
        missing += " brandName";
      }
      if (storeMapPinImage == null) {
        missing += " storeMapPinImage";
      }
      if (brandId == null) {
        missing += " brandId";
      }
      if (storesCount == null) {
        missing += " storesCount";
      }
      if (items == null) {
        missing += " items";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // After the checks above, unboxing id, currentPoints, requiredPoints, brandId and
      // storesCount cannot throw.
      return new AutoValue_RewardDetail(
          this.id,
          this.name,
          this.image,
          this.description,
          this.brandLogo,
          this.currentPoints,
          this.requiredPoints,
          this.brandName,
          this.storeMapPinImage,
          this.brandId,
          this.storesCount,
          this.items);
    }
  }

}
