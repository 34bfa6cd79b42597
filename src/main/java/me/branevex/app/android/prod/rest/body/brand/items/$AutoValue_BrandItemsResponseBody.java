/*
 * Stores a BrandItemsResponseBody's type and details, and both are required: the constructor
 * throws NullPointerException if either is null. This lets equals and hashCode call into both
 * without null checks.
 */
package me.branevex.app.android.prod.rest.body.brand.items;

abstract class $AutoValue_BrandItemsResponseBody extends BrandItemsResponseBody {

  private final String type;
  private final BrandItemDetailsBody details;

  $AutoValue_BrandItemsResponseBody(
      String type,
      BrandItemDetailsBody details) {
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (details == null) {
      throw new NullPointerException("Null details");
    }
    this.details = details;
  }

  @Override
  public String type() {
    return type;
  }

  @Override
  public BrandItemDetailsBody details() {
    return details;
  }

  @Override
  public String toString() {
    return "BrandItemsResponseBody{"
        + "type=" + type
        + ", details=" + details
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof BrandItemsResponseBody) {
      BrandItemsResponseBody that = (BrandItemsResponseBody) o;
      // Details equality delegates to BrandItemDetailsBody.equals, so two responses match only
      // when every nested field also matches.
      return (this.type.equals(that.type()))
           && (this.details.equals(that.details()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Uses the same multiply-by-1000003 and XOR mixing as the details type, with the details hash
    // folded in after the type.
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.details.hashCode();
    return h;
  }

}
