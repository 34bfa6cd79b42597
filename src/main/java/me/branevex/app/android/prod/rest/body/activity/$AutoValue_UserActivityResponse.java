/*
 * Value class for one activity entry holding a description string and an action string, both
 * required to be non-null. Equality, hashing and toString all use the two strings.
 */
package me.branevex.app.android.prod.rest.body.activity;

abstract class $AutoValue_UserActivityResponse extends UserActivityResponse {

  private final String description;
  private final String action;

  $AutoValue_UserActivityResponse(
      String description,
      String action) {
    if (description == null) {
      throw new NullPointerException("Null description");
    }
    this.description = description;
    if (action == null) {
      throw new NullPointerException("Null action");
    }
    this.action = action;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String action() {
    return action;
  }

  @Override
  public String toString() {
    return "UserActivityResponse{"
        + "description=" + description
        + ", action=" + action
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UserActivityResponse and compares through its accessors, so two entries match
    // only when both strings are equal.
    if (o instanceof UserActivityResponse) {
      UserActivityResponse that = (UserActivityResponse) o;
      return (this.description.equals(that.description()))
           && (this.action.equals(that.action()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: h = 1 * 1000003, XOR description's hash, multiply by 1000003 again, then XOR
    // action's hash. Swapping the two strings generally changes the result.
    int h = 1;
    h *= 1000003;
    h ^= this.description.hashCode();
    h *= 1000003;
    h ^= this.action.hashCode();
    return h;
  }

}
