/*
 * Immutable feedback body carrying a single helpful flag, compared and hashed by that flag.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

abstract class $AutoValue_FeedbackRequestBody extends FeedbackRequestBody {

  private final boolean helpful;

  $AutoValue_FeedbackRequestBody(
      boolean helpful) {
    this.helpful = helpful;
  }

  @Override
  public boolean helpful() {
    return helpful;
  }

  @Override
  public String toString() {
    return "FeedbackRequestBody{"
        + "helpful=" + helpful
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof FeedbackRequestBody) {
      FeedbackRequestBody that = (FeedbackRequestBody) o;
      return (this.helpful == that.helpful());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // 1231 for true and 1237 for false are the values Boolean.hashCode uses, so true hashes to
    // 1000003 ^ 1231.
    h ^= this.helpful ? 1231 : 1237;
    return h;
  }

}
