/*
 * Immutable value holding a single boolean acceptance flag, which Gson maps to the JSON key
 * "accepted_terms". Equality and hashing depend only on that flag. equals accepts any
 * AcceptUseTermsRequestBody, not just this class, and compares through the other object's
 * accessor.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_AcceptUseTermsRequestBody extends AcceptUseTermsRequestBody {

  private final boolean acceptedUseTerms;

  $AutoValue_AcceptUseTermsRequestBody(
      boolean acceptedUseTerms) {
    this.acceptedUseTerms = acceptedUseTerms;
  }

  @SerializedName(value = "accepted_terms")
  @Override
  public boolean acceptedUseTerms() {
    return acceptedUseTerms;
  }

  @Override
  public String toString() {
    return "AcceptUseTermsRequestBody{"
        + "acceptedUseTerms=" + acceptedUseTerms
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AcceptUseTermsRequestBody) {
      AcceptUseTermsRequestBody that = (AcceptUseTermsRequestBody) o;
      return (this.acceptedUseTerms == that.acceptedUseTerms());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode gives for true and false. Starting from h = 1
    // * 1000003, a true flag yields 1000003 ^ 1231 and a false flag yields 1000003 ^ 1237.
    h ^= acceptedUseTerms ? 1231 : 1237;
    return h;
  }

}
