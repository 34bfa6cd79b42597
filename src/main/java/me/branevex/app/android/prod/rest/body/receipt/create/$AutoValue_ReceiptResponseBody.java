/*
 * Immutable success flag and receipt id, compared and hashed by value. The id is a boxed Long that
 * the constructor requires to be non-null, so callers can unbox receiptId() without a null check.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ReceiptResponseBody extends ReceiptResponseBody {

  private final boolean success;

  private final Long receiptId;

  $AutoValue_ReceiptResponseBody(
      boolean success,
      Long receiptId) {
    this.success = success;
    if (receiptId == null) {
      throw new NullPointerException("Null receiptId");
    }
    this.receiptId = receiptId;
  }

  @Override
  public boolean success() {
    return success;
  }

  /**
   * Binds the id to the JSON key "id" rather than to the accessor name.
   */
  @SerializedName("id")
  @Override
  public Long receiptId() {
    return receiptId;
  }

  @Override
  public String toString() {
    return "ReceiptResponseBody{"
        + "success=" + success + ", "
        + "receiptId=" + receiptId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReceiptResponseBody) {
      ReceiptResponseBody that = (ReceiptResponseBody) o;
      return (this.success == that.success())
           && (this.receiptId.equals(that.receiptId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Uses the same constants as Boolean.hashCode: 1231 for true and 1237 for false.
    h ^= this.success ? 1231 : 1237;
    h *= 1000003;
    h ^= this.receiptId.hashCode();
    return h;
  }

}
