/*
 * Immutable brand card with ten properties, which can only be created through the nested builder
 * because the constructor is private. The builder keeps each property in a nullable box (Integer,
 * Long, Double or String), so build can tell an unset value from zero. build reports every unset
 * property in one IllegalStateException, or else passes the values to the constructor. equals,
 * hashCode and toString cover all ten properties, and they call methods on the strings without
 * null checks because build has already rejected null for each of them.
 */
package me.branevex.app.android.prod.domain.dto;

final class AutoValue_BrandCard extends BrandCard {

  private final int brandId;
  private final String logoUrl;
  private final String primaryColorHex;
  private final long brandSubscriptionId;
  private final double minimumValue;
  private final int approvedQuantity;
  private final int pendingQuantity;
  private final int currentBalance;
  private final int expiringPoints;
  private final String brandName;

  /**
   * Private, so build is the single entry point, and its missing-property check is the only
   * validation the values get.
   */
  private AutoValue_BrandCard(
      int brandId,
      String logoUrl,
      String primaryColorHex,
      long brandSubscriptionId,
      double minimumValue,
      int approvedQuantity,
      int pendingQuantity,
      int currentBalance,
      int expiringPoints,
      String brandName) {
    this.brandId = brandId;
    this.logoUrl = logoUrl;
    this.primaryColorHex = primaryColorHex;
    this.brandSubscriptionId = brandSubscriptionId;
    this.minimumValue = minimumValue;
    this.approvedQuantity = approvedQuantity;
    this.pendingQuantity = pendingQuantity;
    this.currentBalance = currentBalance;
    this.expiringPoints = expiringPoints;
    this.brandName = brandName;
  }

  @Override
  public int brandId() {
    return brandId;
  }

  @Override
  public String logoUrl() {
    return logoUrl;
  }

  @Override
  public String primaryColorHex() {
    return primaryColorHex;
  }

  @Override
  public long brandSubscriptionId() {
    return brandSubscriptionId;
  }

  @Override
  public double minimumValue() {
    return minimumValue;
  }

  @Override
  public int approvedQuantity() {
    return approvedQuantity;
  }

  @Override
  public int pendingQuantity() {
    return pendingQuantity;
  }

  @Override
  public int currentBalance() {
    return currentBalance;
  }

  @Override
  public int expiringPoints() {
    return expiringPoints;
  }

  @Override
  public String brandName() {
    return brandName;
  }

  @Override
  public String toString() {
    return "BrandCard{"
        + "brandId=" + brandId + ", "
        + "logoUrl=" + logoUrl + ", "
        + "primaryColorHex=" + primaryColorHex + ", "
        + "brandSubscriptionId=" + brandSubscriptionId + ", "
        + "minimumValue=" + minimumValue + ", "
        + "approvedQuantity=" + approvedQuantity + ", "
        + "pendingQuantity=" + pendingQuantity + ", "
        + "currentBalance=" + currentBalance + ", "
        + "expiringPoints=" + expiringPoints + ", "
        + "brandName=" + brandName
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandCard) {
      BrandCard that = (BrandCard) o;
      // The strings are compared with equals and no null guard, which relies on build's checks.
      // minimumValue is compared by doubleToLongBits, so NaN equals NaN while 0.0 and -0.0 differ,
      // which stays consistent with hashCode.
      return (this.brandId == that.brandId())
           && (this.logoUrl.equals(that.logoUrl()))
           && (this.primaryColorHex.equals(that.primaryColorHex()))
           && (this.brandSubscriptionId == that.brandSubscriptionId())
           && (Double.doubleToLongBits(this.minimumValue) == Double.doubleToLongBits(that.minimumValue()))
           && (this.approvedQuantity == that.approvedQuantity())
           && (this.pendingQuantity == that.pendingQuantity())
           && (this.currentBalance == that.currentBalance())
           && (this.expiringPoints == that.expiringPoints())
           && (this.brandName.equals(that.brandName()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= brandId;
    h *= 1000003;
    h ^= logoUrl.hashCode();
    h *= 1000003;
    h ^= primaryColorHex.hashCode();
    h *= 1000003;
    h ^= (brandSubscriptionId >>> 32) ^ brandSubscriptionId;
    h *= 1000003;
    // Hashes the bit pattern of minimumValue and folds it to 32 bits in the same way as the long
    // id, matching the bit-level comparison in equals.
    h ^= (Double.doubleToLongBits(minimumValue) >>> 32) ^ Double.doubleToLongBits(minimumValue);
    h *= 1000003;
    h ^= approvedQuantity;
    h *= 1000003;
    h ^= pendingQuantity;
    h *= 1000003;
    h ^= currentBalance;
    h *= 1000003;
    h ^= expiringPoints;
    h *= 1000003;
    h ^= brandName.hashCode();
    return h;
  }

  /**
   * Every field stays null until its setter is called, and build treats null as unset.
   */
  static final class Builder extends BrandCard.Builder {
    private Integer brandId;
    private String logoUrl;
    private String primaryColorHex;
    private Long brandSubscriptionId;
    private Double minimumValue;
    private Integer approvedQuantity;
    private Integer pendingQuantity;
    private Integer currentBalance;
    private Integer expiringPoints;
    private String brandName;
    Builder() {
    }
    /**
     * Prefills all ten properties from an existing card, so a caller can change a few of them and
     * build a new card.
     */
    Builder(BrandCard source) {
      this.brandId = source.brandId();
      this.logoUrl = source.logoUrl();
      this.primaryColorHex = source.primaryColorHex();
      this.brandSubscriptionId = source.brandSubscriptionId();
      this.minimumValue = source.minimumValue();
      this.approvedQuantity = source.approvedQuantity();
      this.pendingQuantity = source.pendingQuantity();
      this.currentBalance = source.currentBalance();
      this.expiringPoints = source.expiringPoints();
      this.brandName = source.brandName();
    }
    /**
     * Each setter replaces any earlier value and returns this for chaining. Primitive arguments
     * are boxed into the nullable fields.
     */
    @Override
    public BrandCard.Builder brandId(int brandId) {
      this.brandId = brandId;
      return this;
    }
    @Override
    public BrandCard.Builder logoUrl(String logoUrl) {
      this.logoUrl = logoUrl;
      return this;
    }
    @Override
    public BrandCard.Builder primaryColorHex(String primaryColorHex) {
      this.primaryColorHex = primaryColorHex;
      return this;
    }
    @Override
    public BrandCard.Builder brandSubscriptionId(long brandSubscriptionId) {
      this.brandSubscriptionId = brandSubscriptionId;
      return this;
    }
    @Override
    public BrandCard.Builder minimumValue(double minimumValue) {
      this.minimumValue = minimumValue;
      return this;
    }
    @Override
    public BrandCard.Builder approvedQuantity(int approvedQuantity) {
      this.approvedQuantity = approvedQuantity;
      return this;
    }
    @Override
    public BrandCard.Builder pendingQuantity(int pendingQuantity) {
      this.pendingQuantity = pendingQuantity;
      return this;
    }
    @Override
    public BrandCard.Builder currentBalance(int currentBalance) {
      this.currentBalance = currentBalance;
      return this;
    }
    @Override
    public BrandCard.Builder expiringPoints(int expiringPoints) {
      this.expiringPoints = expiringPoints;
      return this;
    }
    @Override
    public BrandCard.Builder brandName(String brandName) {
      this.brandName = brandName;
      return this;
    }
    @Override
    public BrandCard build() {
      // Collects the names of all unset properties so that one exception lists every gap. For
      // example, setting only brandId and brandName gives "Missing required properties: logoUrl
      // primaryColorHex brandSubscriptionId minimumValue approvedQuantity pendingQuantity
      // currentBalance expiringPoints".
      String missing = "";
      if (brandId == null) {
        missing += " brandId";
      }
      // The string setters accept null, so a string explicitly set to null is also reported as
      // missing here.
      if (logoUrl == null) {
        missing += " logoUrl";
      }
      if (primaryColorHex == null) {
        missing += " primaryColorHex";
      }
      if (brandSubscriptionId == null) {
        missing += " brandSubscriptionId";
      }
      if (minimumValue == null) {
        missing += " minimumValue";
      }
      if (approvedQuantity == null) {
        missing += " approvedQuantity";
      }
      if (pendingQuantity == null) {
        missing += " pendingQuantity";
      }
      if (currentBalance == null) {
        missing += " currentBalance";
      }
      if (expiringPoints == null) {
        missing += " expiringPoints";
      }
      if (brandName == null) {
        missing += " brandName";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Unboxing the boxed fields cannot throw here, because every null was rejected above.
      return new AutoValue_BrandCard(
          this.brandId,
          this.logoUrl,
          this.primaryColorHex,
          this.brandSubscriptionId,
          this.minimumValue,
          this.approvedQuantity,
          this.pendingQuantity,
          this.currentBalance,
          this.expiringPoints,
          this.brandName);
    }
  }

}
