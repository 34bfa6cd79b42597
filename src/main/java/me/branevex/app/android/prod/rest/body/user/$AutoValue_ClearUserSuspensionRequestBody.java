/*
 * Immutable body carrying one boolean, accepted under the JSON key "accepted_terms", for the
 * suspension-clearing request. Equality, hashing and toString all read only this flag.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ClearUserSuspensionRequestBody extends ClearUserSuspensionRequestBody {

  private final boolean acceptedTerms;

  $AutoValue_ClearUserSuspensionRequestBody(
      boolean acceptedTerms) {
    this.acceptedTerms = acceptedTerms;
  }

  @SerializedName(value = "accepted_terms")
  @Override
  public boolean acceptedTerms() {
    return acceptedTerms;
  }

  @Override
  public String toString() {
    return "ClearUserSuspensionRequestBody{"
        + "acceptedTerms=" + acceptedTerms
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClearUserSuspensionRequestBody) {
      ClearUserSuspensionRequestBody that = (ClearUserSuspensionRequestBody) o;
      // The comparison goes through that.acceptedTerms() rather than a field, so any
      // ClearUserSuspensionRequestBody subclass compares by the value its accessor reports.
      return (this.acceptedTerms == that.acceptedTerms());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The flag folds in as 1000003 ^ 1231 for true or 1000003 ^ 1237 for false, the same constants
    // Boolean.hashCode uses.
    h ^= acceptedTerms ? 1231 : 1237;
    return h;
  }

}
