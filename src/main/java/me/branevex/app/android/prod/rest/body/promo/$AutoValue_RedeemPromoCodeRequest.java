/*
 * Wraps a single promo code string that must not be null. equals, hashCode and toString are all
 * based on that code.
 */
package me.branevex.app.android.prod.rest.body.promo;

abstract class $AutoValue_RedeemPromoCodeRequest extends RedeemPromoCodeRequest {
  private final String code;

$AutoValue_RedeemPromoCodeRequest(
      String code) {
    // Rejecting null here lets equals and hashCode call methods on code without a null check.
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String toString() {
    return "RedeemPromoCodeRequest{"
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RedeemPromoCodeRequest) {
      RedeemPromoCodeRequest that = (RedeemPromoCodeRequest) o;
      return (this.code.equals(that.code()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is 1000003 XOR code.hashCode(). For example, "A" has hashCode 65 and gives
    // 999938.
    int h = 1;
    h *= 1000003;
    h ^= code.hashCode();
    return h;
  }

}
