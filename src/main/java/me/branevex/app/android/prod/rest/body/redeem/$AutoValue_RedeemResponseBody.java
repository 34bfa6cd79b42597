/*
 * An immutable holder for a redeem reply's creation time, numeric id and validation code, with
 * equals and hashCode over all three fields. createdAt must be non-null, while validationCode may
 * be null. Both equals and hashCode treat a null code as a value of its own.
 */
package me.branevex.app.android.prod.rest.body.redeem;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RedeemResponseBody extends RedeemResponseBody {

  private final String createdAt;

  private final long id;

  private final String validationCode;

  $AutoValue_RedeemResponseBody(
      String createdAt,
      long id,
      String validationCode) {
    // Only createdAt is checked here. validationCode may stay null, which is why equals and
    // hashCode guard it.
    if (createdAt == null) {
      throw new NullPointerException("Null createdAt");
    }
    this.createdAt = createdAt;
    this.id = id;
    this.validationCode = validationCode;
  }

  @SerializedName(value = "created_at")
  @Override
  public String createdAt() {
    return createdAt;
  }

  @Override
  public long id() {
    return id;
  }

  @SerializedName(value = "validation_code")
  @Override
  public String validationCode() {
    return validationCode;
  }

  @Override
  public String toString() {
    return "RedeemResponseBody{"
        + "createdAt=" + createdAt + ", "
        + "id=" + id + ", "
        + "validationCode=" + validationCode
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RedeemResponseBody) {
      RedeemResponseBody that = (RedeemResponseBody) o;
      // This matches any RedeemResponseBody, not only this class, reading the other object's
      // fields through its accessors.
      return (this.createdAt.equals(that.createdAt()))
           && (this.id == that.id())
           && ((this.validationCode == null) ? (that.validationCode() == null) : this.validationCode.equals(that.validationCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= createdAt.hashCode();
    h *= 1000003;
    // The 64-bit id is folded into 32 bits by XORing its halves. For id 4294967296 (high half 1,
    // low half 0) the folded value is 1.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (validationCode == null) ? 0 : validationCode.hashCode();
    return h;
  }

}
