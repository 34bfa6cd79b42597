/*
 * Immutable set of nine optional user strings plus a mutable Builder that assembles one. No field
 * is null-checked, so a body can carry any subset of values. equals treats null as matching only
 * null, and hashCode folds null as 0. Builder collects values through chained setters, can start
 * from an existing body, and build freezes the current values into a new instance. Gson maps
 * currentPassword and photoUrl to current_password and photo_url through SerializedName.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_UserRequestBody extends UserRequestBody {

  private final String email;
  private final String currentPassword;
  private final String password;
  private final String name;
  private final String birthday;
  private final String gender;
  private final String photoUrl;
  private final String cpf;
  private final String phone;

  /**
   * Every argument may be null and none is validated, unlike the profile response body, which
   * requires name and email.
   */
  $AutoValue_UserRequestBody(
      String email,
      String currentPassword,
      String password,
      String name,
      String birthday,
      String gender,
      String photoUrl,
      String cpf,
      String phone) {
    this.email = email;
    this.currentPassword = currentPassword;
    this.password = password;
    this.name = name;
    this.birthday = birthday;
    this.gender = gender;
    this.photoUrl = photoUrl;
    this.cpf = cpf;
    this.phone = phone;
  }

  @Override
  public String email() {
    return email;
  }

  /**
   * The JSON key differs from the Java name; other accessors without SerializedName use Gson's
   * default naming.
   */
  @SerializedName(value = "current_password")
  @Override
  public String currentPassword() {
    return currentPassword;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String birthday() {
    return birthday;
  }

  @Override
  public String gender() {
    return gender;
  }

  @SerializedName(value = "photo_url")
  @Override
  public String photoUrl() {
    return photoUrl;
  }

  @Override
  public String cpf() {
    return cpf;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String toString() {
    return "UserRequestBody{"
        + "email=" + email + ", "
        + "currentPassword=" + currentPassword + ", "
        + "password=" + password + ", "
        + "name=" + name + ", "
        + "birthday=" + birthday + ", "
        + "gender=" + gender + ", "
        + "photoUrl=" + photoUrl + ", "
        + "cpf=" + cpf + ", "
        + "phone=" + phone
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserRequestBody) {
      UserRequestBody that = (UserRequestBody) o;
      // Each of the nine fields uses the same null-safe test, and evaluation stops at the first
      // mismatch in declared order, beginning with email.
      return ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
          && ((this.currentPassword == null) ? (that.currentPassword() == null) : this.currentPassword.equals(that.currentPassword()))
          && ((this.password == null) ? (that.password() == null) : this.password.equals(that.password()))
          && ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
          && ((this.birthday == null) ? (that.birthday() == null) : this.birthday.equals(that.birthday()))
          && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
          && ((this.photoUrl == null) ? (that.photoUrl() == null) : this.photoUrl.equals(that.photoUrl()))
          && ((this.cpf == null) ? (that.cpf() == null) : this.cpf.equals(that.cpf()))
          && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each field folds in as h = (h * 1000003) ^ (its hash, or 0 when null), in declared order. A
    // body with every field null hashes to 1000003 to the ninth power, truncated to 32 bits.
    int h = 1;
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= (currentPassword == null) ? 0 : this.currentPassword.hashCode();
    h *= 1000003;
    h ^= (password == null) ? 0 : this.password.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (birthday == null) ? 0 : this.birthday.hashCode();
    h *= 1000003;
    h ^= (gender == null) ? 0 : this.gender.hashCode();
    h *= 1000003;
    h ^= (photoUrl == null) ? 0 : this.photoUrl.hashCode();
    h *= 1000003;
    h ^= (cpf == null) ? 0 : this.cpf.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    return h;
  }

  /**
   * Mutable builder whose fields all start null. Each setter stores its value and returns this, so
   * calls can be chained. Setting a field twice keeps the last value.
   */
  static final class Builder extends UserRequestBody.Builder {
    private String email;
    private String currentPassword;
    private String password;
    private String name;
    private String birthday;
    private String gender;
    private String photoUrl;
    private String cpf;
    private String phone;
    Builder() {
    }
    /**
     * Copies every accessor of source, which lets a caller start from an existing body and change
     * only some fields. source must be non-null, because its accessors are called right away.
     */
    Builder(UserRequestBody source) {
      this.email = source.email();
      this.currentPassword = source.currentPassword();
      this.password = source.password();
      this.name = source.name();
      this.birthday = source.birthday();
      this.gender = source.gender();
      this.photoUrl = source.photoUrl();
      this.cpf = source.cpf();
      this.phone = source.phone();
    }
    @Override
    public UserRequestBody.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public UserRequestBody.Builder currentPassword(String currentPassword) {
      this.currentPassword = currentPassword;
      return this;
    }
    @Override
    public UserRequestBody.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public UserRequestBody.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public UserRequestBody.Builder birthday(String birthday) {
      this.birthday = birthday;
      return this;
    }
    @Override
    public UserRequestBody.Builder gender(String gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public UserRequestBody.Builder photoUrl(String photoUrl) {
      this.photoUrl = photoUrl;
      return this;
    }
    @Override
    public UserRequestBody.Builder cpf(String cpf) {
      this.cpf = cpf;
      return this;
    }
    @Override
    public UserRequestBody.Builder phone(String phone) {
      this.phone = phone;
      return this;
    }
    /**
     * Applies no validation, so any field never set is passed as null. Later setter calls on this
     * builder do not affect a body that has already been built, because the constructor stores the
     * values, not the builder.
     */
    @Override
    public UserRequestBody build() {
      return new AutoValue_UserRequestBody(
          this.email,
          this.currentPassword,
          this.password,
          this.name,
          this.birthday,
          this.gender,
          this.photoUrl,
          this.cpf,
          this.phone);
    }
  }

}
