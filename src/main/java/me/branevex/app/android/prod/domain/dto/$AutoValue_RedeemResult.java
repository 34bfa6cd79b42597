/*
 * Holds an immutable value that pairs two long ids with a RedeemType, a brand name, a description
 * text, a Date and an optional validationCode. A nested builder collects these properties, either
 * starting empty or seeded from an existing RedeemResult. Its build() requires every property
 * except validationCode before passing the values to the subclass AutoValue_RedeemResult. The
 * constructor rejects nulls for all references except validationCode, and equals, hashCode and
 * toString rely on that split.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.Date;

abstract class $AutoValue_RedeemResult extends RedeemResult {

  private final long brandId;

  private final long id;

  private final RedeemType type;

  private final String brandName;

  private final String redeemedDescription;

  /**
   * Stores the passed reference, so this value and the caller share the same Date instance.
   */
  private final Date date;

  private final String validationCode;

  $AutoValue_RedeemResult(
      long brandId,
      long id,
      RedeemType type,
      String brandName,
      String redeemedDescription,
      Date date,
      String validationCode) {
    // The two ids are primitives. The four required references throw a NullPointerException naming
    // the field when they are null, and validationCode is kept even when null.
    this.brandId = brandId;
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (brandName == null) {
      throw new NullPointerException("Null brandName");
    }
    this.brandName = brandName;
    if (redeemedDescription == null) {
      throw new NullPointerException("Null redeemedDescription");
    }
    this.redeemedDescription = redeemedDescription;
    if (date == null) {
      throw new NullPointerException("Null date");
    }
    this.date = date;
    this.validationCode = validationCode;
  }

  @Override
  public long brandId() {
    return brandId;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public RedeemType type() {
    return type;
  }

  @Override
  public String brandName() {
    return brandName;
  }

  @Override
  public String redeemedDescription() {
    return redeemedDescription;
  }

  @Override
  public Date date() {
    return date;
  }

  @Override
  public String validationCode() {
    return validationCode;
  }

  @Override
  public String toString() {
    return "RedeemResult{"
        + "brandId=" + brandId + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "brandName=" + brandName + ", "
        + "redeemedDescription=" + redeemedDescription + ", "
        + "date=" + date + ", "
        + "validationCode=" + validationCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RedeemResult) {
      RedeemResult that = (RedeemResult) o;
      // Checks the fields in the same order that hashCode uses. validationCode is compared
      // null-aware, so two results that both lack a code are equal.
      return (this.brandId == that.brandId())
           && (this.id == that.id())
           && (this.type.equals(that.type()))
           && (this.brandName.equals(that.brandName()))
           && (this.redeemedDescription.equals(that.redeemedDescription()))
           && (this.date.equals(that.date()))
           && ((this.validationCode == null) ? (that.validationCode() == null) : this.validationCode.equals(that.validationCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds each 64-bit id into an int by XORing its high half into its low half; for example,
    // brandId 7 contributes 7.
    h ^= (int) ((brandId >>> 32) ^ brandId);
    h *= 1000003;
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= brandName.hashCode();
    h *= 1000003;
    h ^= redeemedDescription.hashCode();
    h *= 1000003;
    h ^= date.hashCode();
    h *= 1000003;
    // A null validationCode contributes 0, which is consistent with equals.
    h ^= (validationCode == null) ? 0 : validationCode.hashCode();
    return h;
  }

  static final class Builder extends RedeemResult.Builder {
    private Long brandId;
    private Long id;
    private RedeemType type;
    private String brandName;
    private String redeemedDescription;
    private Date date;
    private String validationCode;
    Builder() {
    }
    /**
     * Copies all seven properties from source, sharing its Date instance, so build() on the result
     * succeeds right away.
     */
    Builder(RedeemResult source) {
      this.brandId = source.brandId();
      this.id = source.id();
      this.type = source.type();
      this.brandName = source.brandName();
      this.redeemedDescription = source.redeemedDescription();
      this.date = source.date();
      this.validationCode = source.validationCode();
    }
    @Override
    public RedeemResult.Builder brandId(long brandId) {
      this.brandId = brandId;
      return this;
    }
    @Override
    public RedeemResult.Builder id(long id) {
      this.id = id;
      return this;
    }
    @Override
    public RedeemResult.Builder type(RedeemType type) {
      this.type = type;
      return this;
    }
    @Override
    public RedeemResult.Builder brandName(String brandName) {
      this.brandName = brandName;
      return this;
    }
    @Override
    public RedeemResult.Builder redeemedDescription(String redeemedDescription) {
      this.redeemedDescription = redeemedDescription;
      return this;
    }
    @Override
    public RedeemResult.Builder date(Date date) {
      this.date = date;
      return this;
    }
    @Override
    public RedeemResult.Builder validationCode(String validationCode) {
      this.validationCode = validationCode;
      return this;
    }
    @Override
    public RedeemResult build() {
      // Lists only the six required properties. For example, a builder missing brandName and date
      // throws "Missing required properties: brandName date", while one missing only
      // validationCode builds normally.
      String missing = "";
      if (this.brandId == null) {
        missing += " brandId";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.brandName == null) {
        missing += " brandName";
      }
      if (this.redeemedDescription == null) {
        missing += " redeemedDescription";
      }
      if (this.date == null) {
        missing += " date";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RedeemResult(
          this.brandId,
          this.id,
          this.type,
          this.brandName,
          this.redeemedDescription,
          this.date,
          this.validationCode);
    }
  }

}
