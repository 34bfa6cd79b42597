/*
 * Immutable holder for the single nested receipt payload of a contest receipt request, with
 * value-based equality, hashing and a readable string form. The constructor rejects null, so
 * requestData(), equals() and hashCode() use the field without further checks.
 */
package me.branevex.app.android.prod.rest.body.receipt.contest;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ContestReceiptRequest extends ContestReceiptRequest {

  private final ContestReceiptRequestData requestData;

  $AutoValue_ContestReceiptRequest(
      ContestReceiptRequestData requestData) {
    if (requestData == null) {
      throw new NullPointerException("Null requestData");
    }
    this.requestData = requestData;
  }

  /**
   * Gson binds this accessor to the JSON key "receipt", the same key the adapter in the concrete
   * subclass writes and reads.
   */
  @SerializedName("receipt")
  @Override
  ContestReceiptRequestData requestData() {
    return requestData;
  }

  @Override
  public String toString() {
    return "ContestReceiptRequest{"
        + "requestData=" + requestData
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContestReceiptRequest) {
      ContestReceiptRequest that = (ContestReceiptRequest) o;
      return (this.requestData.equals(that.requestData()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.requestData.hashCode();
    return h;
  }

}
