/*
 * Pairs a link with a description in an immutable object. The constructor is private, so instances
 * come only from the nested Builder. build performs no checks, so either value may be null, and
 * equals, hashCode and toString handle null for both. The Builder(source) constructor starts from
 * an existing result so a changed copy can be made.
 */
package me.branevex.app.android.prod.domain.dto;

final class AutoValue_PromoCodeRedeemResult extends PromoCodeRedeemResult {

  private final String link;

  private final String description;

  private AutoValue_PromoCodeRedeemResult(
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
    return "PromoCodeRedeemResult{"
        + "link=" + link + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PromoCodeRedeemResult) {
      PromoCodeRedeemResult that = (PromoCodeRedeemResult) o;
      // Null-safe per field, so two results with null links and equal descriptions are equal.
      return ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()))
           && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null link contributes 0, so a result with both values null hashes to 1000003 squared with
    // int overflow.
    h ^= (link == null) ? 0 : this.link.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : this.description.hashCode();
    return h;
  }

  static final class Builder extends PromoCodeRedeemResult.Builder {
    private String link;
    private String description;
    Builder() {
    }
    Builder(PromoCodeRedeemResult source) {
      this.link = source.link();
      this.description = source.description();
    }
    @Override
    public PromoCodeRedeemResult.Builder link(String link) {
      this.link = link;
      return this;
    }
    @Override
    public PromoCodeRedeemResult.Builder description(String description) {
      this.description = description;
      return this;
    }
    @Override
    public PromoCodeRedeemResult build() {
      // Makes a new instance on each call; later setter calls on this Builder do not alter results
      // already built.
      return new AutoValue_PromoCodeRedeemResult(
          this.link,
          this.description);
    }
  }

}
