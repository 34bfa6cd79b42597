/*
 * Stores a city's name, state and optional default flag as final fields and gives them value
 * semantics. Name and state must be present at construction. The flag may be null, and equals,
 * hashCode and toString each handle that case.
 */
package me.branevex.app.android.prod.rest.body.store;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_StoreCityResponseBody extends StoreCityResponseBody {

  private final String name;

  private final String state;

  private final Boolean defaultSelection;

  /**
   * Rejects a null name or state with a NullPointerException whose message names the field. A null
   * defaultSelection is accepted and stored as is.
   */
  $AutoValue_StoreCityResponseBody(
      String name,
      String state,
      Boolean defaultSelection) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    this.defaultSelection = defaultSelection;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String state() {
    return state;
  }

  @SerializedName("default")
  @Override
  public Boolean defaultSelection() {
    return defaultSelection;
  }

  @Override
  public String toString() {
    return "StoreCityResponseBody{"
        + "name=" + name + ", "
        + "state=" + state + ", "
        + "defaultSelection=" + defaultSelection
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any StoreCityResponseBody can match, not just this class, because the other side is read
    // through its accessors. Two null flags count as equal.
    if (o instanceof StoreCityResponseBody) {
      StoreCityResponseBody that = (StoreCityResponseBody) o;
      return (this.name.equals(that.name()))
           && (this.state.equals(that.state()))
           && ((this.defaultSelection == null) ? (that.defaultSelection() == null) : this.defaultSelection.equals(that.defaultSelection()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field is XORed in after a multiply by 1000003, so swapping name and state changes the
    // hash. A null flag adds 0.
    int h = 1;
    h *= 1000003;
    h ^= this.name.hashCode();
    h *= 1000003;
    h ^= this.state.hashCode();
    h *= 1000003;
    h ^= (defaultSelection == null) ? 0 : this.defaultSelection.hashCode();
    return h;
  }

}
