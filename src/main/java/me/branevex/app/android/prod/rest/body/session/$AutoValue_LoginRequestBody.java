/*
 * Immutable value type behind LoginRequestBody, holding email, password and device body, all three
 * required. The constructor throws NullPointerException on any null argument. Because of that,
 * every accessor returns non-null, and equals and hashCode call methods on the fields without null
 * checks. The Builder gathers the values, and build reports every unset field at once in an
 * IllegalStateException before handing them to the AutoValue_LoginRequestBody constructor.
 */
package me.branevex.app.android.prod.rest.body.session;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_LoginRequestBody extends LoginRequestBody {

  private final String email;
  private final String password;
  private final UserDeviceBody userDeviceBody;

  $AutoValue_LoginRequestBody(
      String email,
      String password,
      UserDeviceBody userDeviceBody) {
    // The checks run in argument order, so with several nulls the message names the first one,
    // email before password.
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
    if (userDeviceBody == null) {
      throw new NullPointerException("Null userDeviceBody");
    }
    this.userDeviceBody = userDeviceBody;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String password() {
    return password;
  }

  /**
   * The JSON key is user_device even though the accessor is named userDeviceBody.
   */
  @SerializedName("user_device") 
  @Override
  public UserDeviceBody userDeviceBody() {
    return userDeviceBody;
  }

  @Override
  public String toString() {
    return "LoginRequestBody{"
        + "email=" + email + ", "
        + "password=" + password + ", "
        + "userDeviceBody=" + userDeviceBody
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any LoginRequestBody counts, compared field by field through the other object's accessors.
    if (o instanceof LoginRequestBody) {
      LoginRequestBody that = (LoginRequestBody) o;
      return (this.email.equals(that.email()))
           && (this.password.equals(that.password()))
           && (this.userDeviceBody.equals(that.userDeviceBody()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same multiply-then-XOR mixing as the other bodies. Since equal fields give equal hashes, two
    // instances that are equal produce the same value.
    int h = 1;
    h *= 1000003;
    h ^= this.email.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    h *= 1000003;
    h ^= this.userDeviceBody.hashCode();
    return h;
  }

  static final class Builder extends LoginRequestBody.Builder {
    private String email;
    private String password;
    private UserDeviceBody userDeviceBody;
    Builder() {
    }
    /**
     * Copies an existing instance's three values so callers can change some before building again.
     */
    Builder(LoginRequestBody source) {
      this.email = source.email();
      this.password = source.password();
      this.userDeviceBody = source.userDeviceBody();
    }
    @Override
    public LoginRequestBody.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public LoginRequestBody.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public LoginRequestBody.Builder userDeviceBody(UserDeviceBody userDeviceBody) {
      this.userDeviceBody = userDeviceBody;
      return this;
    }
    @Override
    public LoginRequestBody build() {
      // For a builder with only email set, this produces "Missing required properties: password
      // userDeviceBody".
      String missing = "";
      if (this.email == null) {
        missing += " email";
      }
      if (this.password == null) {
        missing += " password";
      }
      if (this.userDeviceBody == null) {
        missing += " userDeviceBody";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_LoginRequestBody(
          this.email,
          this.password,
          this.userDeviceBody);
    }
  }

}
