/*
 * Holds an immutable opportunity value of ten properties, with a nested builder that collects them
 * and hands them to the subclass AutoValue_Opportunity. Eight of the properties are required.
 * category and message are optional: the constructor and build() both let them stay null, and
 * equals, hashCode and toString handle a null for each. distance is a double, so equality and
 * hashing both work on its bit pattern, which keeps the two consistent. A builder can start empty
 * or be seeded from an existing Opportunity.
 */
package me.branevex.app.android.prod.domain.dto;

abstract class $AutoValue_Opportunity extends Opportunity {

  private final long id;

  private final double distance;

  private final String imageUrl;

  private final String brandLogoUrl;

  private final String brandName;

  private final String nearestStoreName;

  private final int storesCount;

  private final String category;

  private final String name;

  private final String message;

  $AutoValue_Opportunity(
      long id,
      double distance,
      String imageUrl,
      String brandLogoUrl,
      String brandName,
      String nearestStoreName,
      int storesCount,
      String category,
      String name,
      String message) {
    // id, distance and storesCount are primitives and are stored unchecked. category and message
    // are also stored without a check and may be null. Every other string throws a
    // NullPointerException naming the field if it is null.
    this.id = id;
    this.distance = distance;
    if (imageUrl == null) {
      throw new NullPointerException("Null imageUrl");
    }
    this.imageUrl = imageUrl;
    if (brandLogoUrl == null) {
      throw new NullPointerException("Null brandLogoUrl");
    }
    this.brandLogoUrl = brandLogoUrl;
    if (brandName == null) {
      throw new NullPointerException("Null brandName");
    }
    this.brandName = brandName;
    if (nearestStoreName == null) {
      throw new NullPointerException("Null nearestStoreName");
    }
    this.nearestStoreName = nearestStoreName;
    this.storesCount = storesCount;
    this.category = category;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.message = message;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public double distance() {
    return distance;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public String brandLogoUrl() {
    return brandLogoUrl;
  }

  @Override
  public String brandName() {
    return brandName;
  }

  @Override
  public String nearestStoreName() {
    return nearestStoreName;
  }

  @Override
  public int storesCount() {
    return storesCount;
  }

  @Override
  public String category() {
    return category;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String message() {
    return message;
  }

  @Override
  public String toString() {
    // A null category or message prints as the text null.
    return "Opportunity{"
        + "id=" + id + ", "
        + "distance=" + distance + ", "
        + "imageUrl=" + imageUrl + ", "
        + "brandLogoUrl=" + brandLogoUrl + ", "
        + "brandName=" + brandName + ", "
        + "nearestStoreName=" + nearestStoreName + ", "
        + "storesCount=" + storesCount + ", "
        + "category=" + category + ", "
        + "name=" + name + ", "
        + "message=" + message
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Opportunity) {
      Opportunity that = (Opportunity) o;
      // distance is compared through Double.doubleToLongBits rather than ==. As a result, two NaN
      // distances count as equal while 0.0 and -0.0 do not, which matches the hashing below.
      // category and message use a null-aware comparison, so two nulls are equal.
      return (this.id == that.id())
           && (Double.doubleToLongBits(this.distance) == Double.doubleToLongBits(that.distance()))
           && (this.imageUrl.equals(that.imageUrl()))
           && (this.brandLogoUrl.equals(that.brandLogoUrl()))
           && (this.brandName.equals(that.brandName()))
           && (this.nearestStoreName.equals(that.nearestStoreName()))
           && (this.storesCount == that.storesCount())
           && ((this.category == null) ? (that.category() == null) : this.category.equals(that.category()))
           && (this.name.equals(that.name()))
           && ((this.message == null) ? (that.message() == null) : this.message.equals(that.message()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as equals, field by field: multiply by 1000003, then XOR in each
    // property's hash, with wrapping int arithmetic.
    int h = 1;
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    // Folds the 64-bit pattern of distance into its low half. The compound ^= narrows the long
    // result to int with an implicit cast.
    h ^= (Double.doubleToLongBits(distance) >>> 32) ^ Double.doubleToLongBits(distance);
    h *= 1000003;
    h ^= imageUrl.hashCode();
    h *= 1000003;
    h ^= brandLogoUrl.hashCode();
    h *= 1000003;
    h ^= brandName.hashCode();
    h *= 1000003;
    h ^= nearestStoreName.hashCode();
    h *= 1000003;
    h ^= storesCount;
    h *= 1000003;
    // A null optional property contributes 0, which agrees with equals treating two nulls as
    // equal.
    h ^= (category == null) ? 0 : category.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (message == null) ? 0 : message.hashCode();
    return h;
  }

  /**
   * Boxed fields let null mean "unset". category and message start as null and may stay that way.
   */
  static final class Builder extends Opportunity.Builder {
    private Long id;
    private Double distance;
    private String imageUrl;
    private String brandLogoUrl;
    private String brandName;
    private String nearestStoreName;
    private Integer storesCount;
    private String category;
    private String name;
    private String message;
    Builder() {
    }
    /**
     * Seeds every property from source, including a null category or message, so build() succeeds
     * without further setters.
     */
    Builder(Opportunity source) {
      this.id = source.id();
      this.distance = source.distance();
      this.imageUrl = source.imageUrl();
      this.brandLogoUrl = source.brandLogoUrl();
      this.brandName = source.brandName();
      this.nearestStoreName = source.nearestStoreName();
      this.storesCount = source.storesCount();
      this.category = source.category();
      this.name = source.name();
      this.message = source.message();
    }
    @Override
    public Opportunity.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Opportunity.Builder distance(double distance) {
      this.distance = distance;
      return this;
    }
    @Override
    public Opportunity.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public Opportunity.Builder brandLogoUrl(String brandLogoUrl) {
      this.brandLogoUrl = brandLogoUrl;
      return this;
    }
    @Override
    public Opportunity.Builder brandName(String brandName) {
      this.brandName = brandName;
      return this;
    }
    @Override
    public Opportunity.Builder nearestStoreName(String nearestStoreName) {
      this.nearestStoreName = nearestStoreName;
      return this;
    }
    @Override
    public Opportunity.Builder storesCount(int storesCount) {
      this.storesCount = storesCount;
      return this;
    }
    @Override
    public Opportunity.Builder category(String category) {
      this.category = category;
      return this;
    }
    @Override
    public Opportunity.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public Opportunity.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public Opportunity build() {
      // Checks only the eight required properties. category and message are not tested, so a
      // builder that omits only message still builds.
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.distance == null) {
        missing += " distance";
      }
      if (this.imageUrl == null) {
        missing += " imageUrl";
      }
      if (this.brandLogoUrl == null) {
        missing += " brandLogoUrl";
      }
      if (this.brandName == null) {
        missing += " brandName";
      }
      if (this.nearestStoreName == null) {
        missing += " nearestStoreName";
      }
      if (this.storesCount == null) {
        missing += " storesCount";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // All required values are non-null here, so unboxing id, distance and storesCount cannot
      // throw.
      return new AutoValue_Opportunity(
          this.id,
          this.distance,
          this.imageUrl,
          this.brandLogoUrl,
          this.brandName,
          this.nearestStoreName,
          this.storesCount,
          this.category,
          this.name,
          this.message);
    }
  }

}
