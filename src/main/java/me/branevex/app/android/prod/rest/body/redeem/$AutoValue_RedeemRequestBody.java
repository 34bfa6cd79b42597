/*
 * Holds the single redeem password of a redeem request and gives it value semantics. equals
 * compares passwords against any RedeemRequestBody, and hashCode derives from the password's own
 * hash.
 */
package me.branevex.app.android.prod.rest.body.redeem;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_RedeemRequestBody extends RedeemRequestBody {

  private final String redeemPassword;

  $AutoValue_RedeemRequestBody(
      String redeemPassword) {
    // A null password is rejected here, so equals and hashCode can dereference the field without
    // checks.
    if (redeemPassword == null) {
      throw new NullPointerException("Null redeemPassword");
    }
    this.redeemPassword = redeemPassword;
  }

  @SerializedName(value = "redeem_password")
  @Override
  public String redeemPassword() {
    return redeemPassword;
  }

  @Override
  public String toString() {
    return "RedeemRequestBody{"
        + "redeemPassword=" + redeemPassword
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RedeemRequestBody) {
      RedeemRequestBody that = (RedeemRequestBody) o;
      return (this.redeemPassword.equals(that.redeemPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: for the password "a" (hash 97) the result is 1000003 ^ 97 = 999970.
    int h = 1;
    h *= 1000003;
    h ^= redeemPassword.hashCode();
    return h;
  }

}
