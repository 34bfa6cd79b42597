/*
 * Immutable pair of a receipt id and a photo URL, with equality and hashing over both fields.
 * Unlike the wrapping request, it accepts a null URL, so equals() and hashCode() handle null
 * explicitly.
 */
package me.branevex.app.android.prod.rest.body.receipt.contest;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ContestReceiptRequestData extends ContestReceiptRequestData {

  private final long receiptId;

  private final String photoUrl;

  $AutoValue_ContestReceiptRequestData(
      long receiptId,
      String photoUrl) {
    this.receiptId = receiptId;
    this.photoUrl = photoUrl;
  }

  @SerializedName("id")
  @Override
  long receiptId() {
    return receiptId;
  }

  @SerializedName("url")
  @Override
  String photoUrl() {
    return photoUrl;
  }

  @Override
  public String toString() {
    return "ContestReceiptRequestData{"
        + "receiptId=" + receiptId + ", "
        + "photoUrl=" + photoUrl
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContestReceiptRequestData) {
      ContestReceiptRequestData that = (ContestReceiptRequestData) o;
      return (this.receiptId == that.receiptId())
           && (this.photoUrl == null ? that.photoUrl() == null : this.photoUrl.equals(that.photoUrl()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into the 32-bit hash: the high and low halves are XORed, then the
    // compound assignment narrows the result to int. For id 5 the fold is 5, and 1000003 ^ 5 gives
    // 1000006.
    h ^= (this.receiptId >>> 32) ^ this.receiptId;
    h *= 1000003;
    h ^= (photoUrl == null) ? 0 : this.photoUrl.hashCode();
    return h;
  }

}
