/*
 * Immutable top-level FAQ response holding a version number and the required list of categories,
 * compared and hashed by value.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import java.util.List;

abstract class $AutoValue_FaqResponseBody extends FaqResponseBody {

  private final long version;
  private final List<CategoryFaqResponseBody> categories;

  $AutoValue_FaqResponseBody(
      long version,
      List<CategoryFaqResponseBody> categories) {
    this.version = version;
    // The category list must be present, though an empty list passes.
    if (categories == null) {
      throw new NullPointerException("Null categories");
    }
    this.categories = categories;
  }

  @Override
  public long version() {
    return version;
  }

  @Override
  public List<CategoryFaqResponseBody> categories() {
    return categories;
  }

  @Override
  public String toString() {
    return "FaqResponseBody{"
        + "version=" + version + ", "
        + "categories=" + categories
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FaqResponseBody) {
      FaqResponseBody that = (FaqResponseBody) o;
      // Version is compared with ==, and the list element by element through
      // CategoryFaqResponseBody equality.
      return (this.version == that.version())
           && (this.categories.equals(that.categories()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Uses the same fold as Long.hashCode, then mixes in the list hash after a multiply by
    // 1000003.
    h ^= (int) ((version >>> 32) ^ version);
    h *= 1000003;
    h ^= this.categories.hashCode();
    return h;
  }

}
