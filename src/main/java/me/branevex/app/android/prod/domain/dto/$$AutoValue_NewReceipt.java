/*
 * Holds one receipt submission as an immutable value: its links, brand, type, purchase and the
 * store review given with it. The constructor rejects a null brandName or type and accepts null
 * for url, fileUrl and reviewSelectedItems. equals and hashCode read the same nine values, so
 * equal receipts hash alike. The nested Builder keeps every value in a boxed or reference field so
 * that build can tell which required values were never set. build then hands all values to
 * AutoValue_NewReceipt.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.List;

 abstract class $$AutoValue_NewReceipt extends NewReceipt {

  /**
   * url, fileUrl and reviewSelectedItems are never null-checked, so equals and hashCode handle a
   * null in each of them.
   */
  private final String url;

  private final String fileUrl;

  private final long brandId;

  private final String brandName;

  private final NewReceiptType type;

  private final long purchaseId;

  private final boolean positiveStoreReview;

  private final int reviewRating;

  /**
   * Stored as the reference passed in.
   */
  private final List<String> reviewSelectedItems;

   /**
    * brandName and type must be non-null or a NullPointerException naming the value is thrown; the
    * primitive values cannot be null at all.
    */
   $$AutoValue_NewReceipt(
      String url,
      String fileUrl,
      long brandId,
      String brandName,
      NewReceiptType type,
      long purchaseId,
      boolean positiveStoreReview,
      int reviewRating,
      List<String> reviewSelectedItems) {
    this.url = url;
    this.fileUrl = fileUrl;
    this.brandId = brandId;
    // This check comes before the assignment because equals and hashCode call brandName and type
    // without a null guard.
    if (brandName == null) {
      throw new NullPointerException("Null brandName");
    }
    this.brandName = brandName;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    this.purchaseId = purchaseId;
    this.positiveStoreReview = positiveStoreReview;
    this.reviewRating = reviewRating;
    this.reviewSelectedItems = reviewSelectedItems;
  }

  @Override
  public String url() {
    return url;
  }

  @Override
  public String fileUrl() {
    return fileUrl;
  }

  @Override
  public long brandId() {
    return brandId;
  }

  @Override
  public String brandName() {
    return brandName;
  }

  @Override
  public NewReceiptType type() {
    return type;
  }

  @Override
  public long purchaseId() {
    return purchaseId;
  }

  @Override
  public boolean positiveStoreReview() {
    return positiveStoreReview;
  }

  @Override
  public int reviewRating() {
    return reviewRating;
  }

  @Override
  public List<String> reviewSelectedItems() {
    return reviewSelectedItems;
  }

  @Override
  public String toString() {
    return "NewReceipt{"
        + "url=" + url + ", "
        + "fileUrl=" + fileUrl + ", "
        + "brandId=" + brandId + ", "
        + "brandName=" + brandName + ", "
        + "type=" + type + ", "
        + "purchaseId=" + purchaseId + ", "
        + "positiveStoreReview=" + positiveStoreReview + ", "
        + "reviewRating=" + reviewRating + ", "
        + "reviewSelectedItems=" + reviewSelectedItems
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any NewReceipt qualifies, not only this class, and its values are read through the
    // accessors, so an instance of another subclass holding the same nine values compares equal.
    if (o instanceof NewReceipt) {
      NewReceipt that = (NewReceipt) o;
      return ((this.url == null) ? (that.url() == null) : this.url.equals(that.url()))
          && ((this.fileUrl == null) ? (that.fileUrl() == null) : this.fileUrl.equals(that.fileUrl()))
          && (this.brandId == that.brandId())
          && (this.brandName.equals(that.brandName()))
          && (this.type.equals(that.type()))
          && (this.purchaseId == that.purchaseId())
          && (this.positiveStoreReview == that.positiveStoreReview())
          && (this.reviewRating == that.reviewRating())
          && ((this.reviewSelectedItems == null) ? (that.reviewSelectedItems() == null) : this.reviewSelectedItems.equals(that.reviewSelectedItems()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each value is mixed in by multiplying the running hash by 1000003 and then XOR-ing in that
    // value's hash, with 0 standing for null, so the order of values changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (url == null) ? 0 : url.hashCode();
    h *= 1000003;
    h ^= (fileUrl == null) ? 0 : fileUrl.hashCode();
    h *= 1000003;
    // A long is folded to 32 bits by XOR-ing its high half onto it; the compound assignment keeps
    // only the low 32 bits. For brandId = 2^32 + 5 the fold gives 2^32 + 4, which adds 4.
    h ^= (brandId >>> 32) ^ brandId;
    h *= 1000003;
    h ^= brandName.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    h *= 1000003;
    h ^= (purchaseId >>> 32) ^ purchaseId;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
    h ^= positiveStoreReview ? 1231 : 1237;
    h *= 1000003;
    h ^= reviewRating;
    h *= 1000003;
    h ^= (reviewSelectedItems == null) ? 0 : reviewSelectedItems.hashCode();
    return h;
  }

   /**
    * Primitive values are kept boxed so that null means the setter was never called.
    */
   static final class Builder extends NewReceipt.Builder {
    private String url;
    private String fileUrl;
    private Long brandId;
    private String brandName;
    private NewReceiptType type;
    private Long purchaseId;
    private Boolean positiveStoreReview;
    private Integer reviewRating;
    private List<String> reviewSelectedItems;
     Builder() {
    }
    /**
     * Copies every value of an existing receipt, so build succeeds right away and single setters
     * can change a copy.
     */
    Builder(NewReceipt source) {
      this.url = source.url();
      this.fileUrl = source.fileUrl();
      this.brandId = source.brandId();
      this.brandName = source.brandName();
      this.type = source.type();
      this.purchaseId = source.purchaseId();
      this.positiveStoreReview = source.positiveStoreReview();
      this.reviewRating = source.reviewRating();
      this.reviewSelectedItems = source.reviewSelectedItems();
    }
    @Override
    public NewReceipt.Builder url(String url) {
      this.url = url;
      return this;
    }
    @Override
    public NewReceipt.Builder fileUrl(String fileUrl) {
      this.fileUrl = fileUrl;
      return this;
    }
    @Override
    public NewReceipt.Builder brandId(long brandId) {
      this.brandId = brandId;
      return this;
    }
    @Override
    public NewReceipt.Builder brandName(String brandName) {
      this.brandName = brandName;
      return this;
    }
    @Override
    public NewReceipt.Builder type(NewReceiptType type) {
      this.type = type;
      return this;
    }
    @Override
    public NewReceipt.Builder purchaseId(long purchaseId) {
      this.purchaseId = purchaseId;
      return this;
    }
    @Override
    public NewReceipt.Builder positiveStoreReview(boolean positiveStoreReview) {
      this.positiveStoreReview = positiveStoreReview;
      return this;
    }
    @Override
    public NewReceipt.Builder reviewRating(int reviewRating) {
      this.reviewRating = reviewRating;
      return this;
    }
    @Override
    public NewReceipt.Builder reviewSelectedItems(List<String> reviewSelectedItems) {
      this.reviewSelectedItems = reviewSelectedItems;
      return this;
    }
    @Override
    public NewReceipt build() {
      // Every unset required value is appended with a leading space, so all of them are reported
      // at once. With only brandId and type unset, the message reads "Missing required properties:
      // brandId type". url, fileUrl and reviewSelectedItems are optional.
      String missing = "";
      if (this.brandId == null) {
        missing += " brandId";
      }
      if (this.brandName == null) {
        missing += " brandName";
      }
      if (this.type == null) {
        missing += " type";
      }
      if (this.purchaseId == null) {
        missing += " purchaseId";
      }
      if (this.positiveStoreReview == null) {
        missing += " positiveStoreReview";
      }
      if (this.reviewRating == null) {
        missing += " reviewRating";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The boxed values are unboxed here, which cannot fail because the checks above ensured they
      // are non-null.
      return new AutoValue_NewReceipt(
          this.url,
          this.fileUrl,
          this.brandId,
          this.brandName,
          this.type,
          this.purchaseId,
          this.positiveStoreReview,
          this.reviewRating,
          this.reviewSelectedItems);
    }
  }

}
