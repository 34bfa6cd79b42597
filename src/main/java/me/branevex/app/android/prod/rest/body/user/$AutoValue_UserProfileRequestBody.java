/*
 * Immutable envelope around one non-null UserRequestBody exposed as user. equals, hashCode and
 * toString all defer to the wrapped body.
 */
package me.branevex.app.android.prod.rest.body.user;

abstract class $AutoValue_UserProfileRequestBody extends UserProfileRequestBody {

  private final UserRequestBody user;

  $AutoValue_UserProfileRequestBody(
      UserRequestBody user) {
    // Rejecting null here lets equals and hashCode call user's methods directly, without a null
    // guard.
    if (user == null) {
      throw new NullPointerException("Null user");
    }
    this.user = user;
  }

  @Override
  public UserRequestBody user() {
    return user;
  }

  @Override
  public String toString() {
    return "UserProfileRequestBody{"
        + "user=" + user
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserProfileRequestBody) {
      UserProfileRequestBody that = (UserProfileRequestBody) o;
      return (this.user.equals(that.user()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= user.hashCode();
    return h;
  }

}
