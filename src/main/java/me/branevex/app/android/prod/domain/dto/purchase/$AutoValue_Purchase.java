/*
 * Holds an immutable purchase record with value-based equality and supplies the builder that
 * Purchase.builder() returns. Callers set properties on the Builder. build() checks that every
 * required one was set and passes them to AutoValue_Purchase, whose constructor chains into the
 * constructor here. That constructor rejects a null status, date or type, so imageUrl is the only
 * reference that may be null, and equals, hashCode and toString all allow for that.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

import java.util.Date;

abstract class $AutoValue_Purchase extends Purchase {

  private final long id;
  private final PurchaseStatus purchaseStatus;
  private final int numberOfSeals;
  private final Date createdAt;
  private final int numberOfCoupons;
  private final String imageUrl;
  private final PurchaseType purchaseType;

  /**
   * The null checks repeat those in build(), so even direct construction cannot produce a Purchase
   * with a null status, date or type; createdAt keeps the given Date reference as is.
   */
  $AutoValue_Purchase(
      long id,
      PurchaseStatus purchaseStatus,
      int numberOfSeals,
      Date createdAt,
      int numberOfCoupons,
      String imageUrl,
      PurchaseType purchaseType) {
    this.id = id;
    if (purchaseStatus == null) {
      throw new NullPointerException("Null purchaseStatus");
    }
    this.purchaseStatus = purchaseStatus;
    this.numberOfSeals = numberOfSeals;
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.numberOfCoupons = numberOfCoupons;
    this.imageUrl = imageUrl;
    if (purchaseType == null) {
      throw new NullPointerException("Null purchaseType");
    }
    this.purchaseType = purchaseType;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public PurchaseStatus purchaseStatus() {
    return purchaseStatus;
  }

  @Override
  public int numberOfSeals() {
    return numberOfSeals;
  }

  @Override
  public Date createdAt() {
    return createdAt;
  }

  @Override
  public int numberOfCoupons() {
    return numberOfCoupons;
  }

  @Override
  public String imageUrl() {
    return imageUrl;
  }

  @Override
  public PurchaseType purchaseType() {
    return purchaseType;
  }

  @Override
  public String toString() {
    return "Purchase{"
        + "id=" + id + ", "
        + "purchaseStatus=" + purchaseStatus + ", "
        + "numberOfSeals=" + numberOfSeals + ", "
        + "createdAt=" + createdAt + ", "
        + "numberOfCoupons=" + numberOfCoupons + ", "
        + "imageUrl=" + imageUrl + ", "
        + "purchaseType=" + purchaseType
        + "}";
  }

  /**
   * Accepts any Purchase, read through its accessors rather than its fields, and compares field by
   * field; for imageUrl two nulls count as equal, while the other references are non-null by the
   * constructor checks.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Purchase) {
      Purchase that = (Purchase) o;
      return (this.id == that.id())
          && (this.purchaseStatus.equals(that.purchaseStatus()))
          && (this.numberOfSeals == that.numberOfSeals())
          && (this.createdAt.equals(that.createdAt()))
          && (this.numberOfCoupons == that.numberOfCoupons())
          && ((this.imageUrl == null) ? (that.imageUrl() == null) : this.imageUrl.equals(that.imageUrl()))
          && (this.purchaseType.equals(that.purchaseType()));
    }
    return false;
  }

  /**
   * Each field is folded in declaration order: the running value is multiplied by 1000003, then
   * the field's hash is XORed in.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit id into 32 bits by XORing its high half into its low half; for id
    // 4294967297 (2^32 + 1) the high half is 1, the XOR gives 2^32, and the int cast leaves 0.
    h$ ^= (int) ((id >>> 32) ^ id);
    h$ *= 1000003;
    h$ ^= purchaseStatus.hashCode();
    h$ *= 1000003;
    h$ ^= numberOfSeals;
    h$ *= 1000003;
    h$ ^= createdAt.hashCode();
    h$ *= 1000003;
    h$ ^= numberOfCoupons;
    h$ *= 1000003;
    // A null imageUrl adds 0, which fits equals treating two null URLs as equal.
    h$ ^= (imageUrl == null) ? 0 : imageUrl.hashCode();
    h$ *= 1000003;
    h$ ^= purchaseType.hashCode();
    return h$;
  }

  /**
   * Boxed Long and Integer fields let build() tell an unset number (null) apart from an explicit
   * 0.
   */
  static final class Builder extends Purchase.Builder {
    private Long id;
    private PurchaseStatus purchaseStatus;
    private Integer numberOfSeals;
    private Date createdAt;
    private Integer numberOfCoupons;
    private String imageUrl;
    private PurchaseType purchaseType;
    Builder() {
    }
    /**
     * Copies every property from an existing Purchase, so calling one setter and then build()
     * yields a changed copy.
     */
    Builder(Purchase source) {
      this.id = source.id();
      this.purchaseStatus = source.purchaseStatus();
      this.numberOfSeals = source.numberOfSeals();
      this.createdAt = source.createdAt();
      this.numberOfCoupons = source.numberOfCoupons();
      this.imageUrl = source.imageUrl();
      this.purchaseType = source.purchaseType();
    }
    @Override
    public Purchase.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public Purchase.Builder purchaseStatus(PurchaseStatus purchaseStatus) {
      this.purchaseStatus = purchaseStatus;
      return this;
    }
    @Override
    public Purchase.Builder numberOfSeals(int numberOfSeals) {
      this.numberOfSeals = numberOfSeals;
      return this;
    }
    @Override
    public Purchase.Builder createdAt(Date createdAt) {
      this.createdAt = createdAt;
      return this;
    }
    @Override
    public Purchase.Builder numberOfCoupons(int numberOfCoupons) {
      this.numberOfCoupons = numberOfCoupons;
      return this;
    }
    @Override
    public Purchase.Builder imageUrl(String imageUrl) {
      this.imageUrl = imageUrl;
      return this;
    }
    @Override
    public Purchase.Builder purchaseType(PurchaseType purchaseType) {
      this.purchaseType = purchaseType;
      return this;
    }
    /**
     * Collects the name of each unset required property, each with a leading space, and throws
     * once, listing them all; with id and createdAt unset the message is "Missing required
     * properties: id createdAt". imageUrl is not checked, so it may stay null.
     */
    @Override
    public Purchase build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.purchaseStatus == null) {
        missing += " purchaseStatus";
      }
      if (this.numberOfSeals == null) {
        missing += " numberOfSeals";
      }
      if (this.createdAt == null) {
        missing += " createdAt";
      }
      if (this.numberOfCoupons == null) {
        missing += " numberOfCoupons";
      }
      if (this.purchaseType == null) {
        missing += " purchaseType";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Auto-unboxing of id, numberOfSeals and numberOfCoupons cannot fail here, because the
      // checks above throw first if any is null.
      return new AutoValue_Purchase(
          this.id,
          this.purchaseStatus,
          this.numberOfSeals,
          this.createdAt,
          this.numberOfCoupons,
          this.imageUrl,
          this.purchaseType);
    }
  }

}
