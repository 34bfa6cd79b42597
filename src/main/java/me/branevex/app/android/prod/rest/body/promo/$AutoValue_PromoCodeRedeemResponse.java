/*
 * Holds a link and a description as a value that cannot change after construction. Both fields may
 * be null, and equals treats null as matching only null. hashCode uses the multiply-and-XOR mix
 * with 0 for a null field, and toString prints both fields.
 */
package me.branevex.app.android.prod.rest.body.promo;

abstract class $AutoValue_PromoCodeRedeemResponse extends PromoCodeRedeemResponse {
  private final String link;
  private final String description;

$AutoValue_PromoCodeRedeemResponse(
      String link,
      String description) {
    this.link = link;
    this.description = description;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String toString() {
    return "PromoCodeRedeemResponse{"
        + "link=" + link + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromoCodeRedeemResponse) {
      PromoCodeRedeemResponse that = (PromoCodeRedeemResponse) o;
      // Compares against any PromoCodeRedeemResponse through its accessors, null-safely for each
      // field.
      return ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // When both fields are null the result is 1000003 × 1000003 truncated to an int, which is
    // -721379959.
    int h = 1;
    h *= 1000003;
    h ^= (link == null) ? 0 : link.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    return h;
  }

}
