/*
 * Immutable body for creating a receipt: a required receipt payload and type, a brand id, and an
 * optional review, with value equality, hashing and a nested Builder. The Builder collects fields
 * in any order. Its build() checks the required ones before it calls the concrete subclass, whose
 * constructor here also rejects a null receipt or type.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_CreateReceiptRequestBody extends CreateReceiptRequestBody {

  private final ReceiptDataRequestBody receipt;

  private final long brandId;

  private final ReceiptReviewRequestBody review;

  private final String type;

  $AutoValue_CreateReceiptRequestBody(
      ReceiptDataRequestBody receipt,
      long brandId,
      ReceiptReviewRequestBody review,
      String type) {
    if (receipt == null) {
      throw new NullPointerException("Null receipt");
    }
    this.receipt = receipt;
    this.brandId = brandId;
    // review is the only reference field allowed to be null, which is why equals() and hashCode()
    // guard it while receipt and type are dereferenced directly.
    this.review = review;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public ReceiptDataRequestBody receipt() {
    return receipt;
  }

  @SerializedName("brand_id")
  @Override
  public long brandId() {
    return brandId;
  }

  @Override
  public ReceiptReviewRequestBody review() {
    return review;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public String toString() {
    return "CreateReceiptRequestBody{"
        + "receipt=" + receipt + ", "
        + "brandId=" + brandId + ", "
        + "review=" + review + ", "
        + "type=" + type
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CreateReceiptRequestBody) {
      CreateReceiptRequestBody that = (CreateReceiptRequestBody) o;
      return (this.receipt.equals(that.receipt()))
           && (this.brandId == that.brandId())
           && (this.review == null ? that.review() == null : this.review.equals(that.review()))
           && (this.type.equals(that.type()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.receipt.hashCode();
    h *= 1000003;
    // Folds the long into the hash as the other bodies do; for brandId 7 the upper 32 bits are
    // zero, so the value mixed in is 7.
    h ^= (this.brandId >>> 32) ^ this.brandId;
    h *= 1000003;
    h ^= (review == null) ? 0 : this.review.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    return h;
  }

  static final class Builder extends CreateReceiptRequestBody.Builder {
    private ReceiptDataRequestBody receipt;
    /**
     * Boxed so that null can mean "never set". A primitive long would default to 0, and build()
     * could then not tell a missing brand id from an explicit 0.
     */
    private Long brandId;
    private ReceiptReviewRequestBody review;
    private String type;
    Builder() {
    }
    /**
     * Copies every property from an existing body so that a caller can change some of them and
     * build a new instance.
     */
    Builder(CreateReceiptRequestBody source) {
      this.receipt = source.receipt();
      this.brandId = source.brandId();
      this.review = source.review();
      this.type = source.type();
    }
    @Override
    public CreateReceiptRequestBody.Builder receipt(ReceiptDataRequestBody receipt) {
      this.receipt = receipt;
      return this;
    }
    @Override
    public CreateReceiptRequestBody.Builder brandId(long brandId) {
      this.brandId = brandId;
      return this;
    }
    @Override
    public CreateReceiptRequestBody.Builder review(ReceiptReviewRequestBody review) {
      this.review = review;
      return this;
    }
    @Override
    public CreateReceiptRequestBody.Builder type(String type) {
      this.type = type;
      return this;
    }
    @Override
    public CreateReceiptRequestBody build() {
      // Collects the names of all missing required properties before failing, so one exception
      // lists them together. For example, with receipt and type both unset the message is "Missing
      // required properties: receipt type"; review may stay null.
      String missing = "";
      if (receipt == null) {
        missing += " receipt";
      }
      if (brandId == null) {
        missing += " brandId";
      }
      if (type == null) {
        missing += " type";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_CreateReceiptRequestBody(
          this.receipt,
          this.brandId,
          this.review,
          this.type);
    }
  }

}
