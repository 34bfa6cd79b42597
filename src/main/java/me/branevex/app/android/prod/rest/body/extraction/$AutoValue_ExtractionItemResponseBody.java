/*
 * Immutable item with required and shows flags and a string value, compared and hashed on all
 * three fields. Only value may be null, so only value gets null-aware handling in equals and
 * hashCode.
 */
package me.branevex.app.android.prod.rest.body.extraction;

abstract class $AutoValue_ExtractionItemResponseBody extends ExtractionItemResponseBody {

  private final boolean required;
  private final boolean shows;
  private final String value;

  $AutoValue_ExtractionItemResponseBody(
      boolean required,
      boolean shows,
      String value) {
    this.required = required;
    this.shows = shows;
    this.value = value;
  }

  @Override
  public boolean required() {
    return required;
  }

  @Override
  public boolean shows() {
    return shows;
  }

  @Override
  public String value() {
    return value;
  }

  @Override
  public String toString() {
    return "ExtractionItemResponseBody{"
        + "required=" + required + ", "
        + "shows=" + shows + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ExtractionItemResponseBody) {
      ExtractionItemResponseBody that = (ExtractionItemResponseBody) o;
      // Reads the other side through its accessors, so any ExtractionItemResponseBody with equal
      // flags and value compares equal, whatever its concrete class.
      return (this.required == that.required())
           && (this.shows == that.shows())
           && ((this.value == null) ? (that.value() == null) : this.value.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A boolean contributes 1231 for true and 1237 for false, the same constants Boolean.hashCode
    // uses. This keeps the two flag states apart in the hash.
    h ^= this.required ? 1231 : 1237;
    h *= 1000003;
    h ^= this.shows ? 1231 : 1237;
    h *= 1000003;
    // A null value contributes 0 instead of throwing, which matches equals treating two null
    // values as equal.
    h ^= (value == null) ? 0 : this.value.hashCode();
    return h;
  }

}
