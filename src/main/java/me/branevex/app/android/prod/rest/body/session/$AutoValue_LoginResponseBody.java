/*
 * Immutable pair of id and token strings, both required. The constructor throws
 * NullPointerException on either null, and equals, hashCode and toString use both fields. There is
 * no builder: instances come only from this constructor, which the concrete subclass calls.
 */
package me.branevex.app.android.prod.rest.body.session;

abstract class $AutoValue_LoginResponseBody extends LoginResponseBody {

  private final String id;
  private final String token;

  $AutoValue_LoginResponseBody(
      String id,
      String token) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (token == null) {
      throw new NullPointerException("Null token");
    }
    this.token = token;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String token() {
    return token;
  }

  @Override
  public String toString() {
    return "LoginResponseBody{"
        + "id=" + id + ", "
        + "token=" + token
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LoginResponseBody) {
      LoginResponseBody that = (LoginResponseBody) o;
      // Both fields are non-null after construction, so equals can be called on them directly.
      return (this.id.equals(that.id()))
           && (this.token.equals(that.token()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.token.hashCode();
    return h;
  }

}
