/*
 * Holds an immutable registration request of nine values and the builder that assembles it. The
 * constructor rejects null for every value except facebookOAuthToken, and equals and hashCode use
 * all nine values in declaration order. The Builder collects values one setter at a time. build()
 * checks that each required one was set, then passes them to the concrete subclass constructor.
 * The SerializedName annotations map three accessors to the JSON keys phone, terms and
 * oauth_access_token.
 */
package me.branevex.app.android.prod.rest.body.registrations;

import com.google.gson.annotations.SerializedName;

/**
 * Abstract, so build() and the Gson adapter create the concrete subclass rather than this class.
 */
abstract class $AutoValue_UserRegisterRequestBody extends UserRegisterRequestBody {

  private final String name;
  private final String email;
  private final String phoneNumber;
  private final String birthday;
  private final String password;
  private final String cpf;
  private final String gender;
  private final boolean useTermsAccepted;
  /**
   * The one field the constructor stores without a null check; equals and hashCode both handle its
   * null case.
   */
  private final String facebookOAuthToken;

  $AutoValue_UserRegisterRequestBody(
      String name,
      String email,
      String phoneNumber,
      String birthday,
      String password,
      String cpf,
      String gender,
      boolean useTermsAccepted,
      String facebookOAuthToken) {
    // Checks run in parameter order, so when several values are null the exception names the first
    // one; null email and null cpf give "Null email".
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    if (phoneNumber == null) {
      throw new NullPointerException("Null phoneNumber");
    }
    this.phoneNumber = phoneNumber;
    if (birthday == null) {
      throw new NullPointerException("Null birthday");
    }
    this.birthday = birthday;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
    if (cpf == null) {
      throw new NullPointerException("Null cpf");
    }
    this.cpf = cpf;
    if (gender == null) {
      throw new NullPointerException("Null gender");
    }
    this.gender = gender;
    this.useTermsAccepted = useTermsAccepted;
    this.facebookOAuthToken = facebookOAuthToken;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  @SerializedName("phone")
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String birthday() {
    return birthday;
  }

  @Override
  public String password() {
    return password;
  }

  @Override
  public String cpf() {
    return cpf;
  }

  @Override
  public String gender() {
    return gender;
  }

  @Override
  @SerializedName("terms")
  public boolean useTermsAccepted() {
    return useTermsAccepted;
  }

  @Override
  @SerializedName("oauth_access_token")
  public String facebookOAuthToken() {
    return facebookOAuthToken;
  }

  @Override
  public String toString() {
    return "UserRegisterRequestBody{"
         + "name=" + name + ", "
         + "email=" + email + ", "
         + "phoneNumber=" + phoneNumber + ", "
         + "birthday=" + birthday + ", "
         + "password=" + password + ", "
         + "cpf=" + cpf + ", "
         + "gender=" + gender + ", "
         + "useTermsAccepted=" + useTermsAccepted + ", "
         + "facebookOAuthToken=" + facebookOAuthToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any UserRegisterRequestBody and reads the other side through its accessors, so an
    // instance of another subclass with the same values compares equal.
    if (o instanceof UserRegisterRequestBody) {
      UserRegisterRequestBody that = (UserRegisterRequestBody) o;
      // The seven strings are dereferenced directly because the constructor guarantees they are
      // non-null; only the token needs the null-aware comparison.
      return (this.name.equals(that.name()))
           && (this.email.equals(that.email()))
           && (this.phoneNumber.equals(that.phoneNumber()))
           && (this.birthday.equals(that.birthday()))
           && (this.password.equals(that.password()))
           && (this.cpf.equals(that.cpf()))
           && (this.gender.equals(that.gender()))
           && (this.useTermsAccepted == that.useTermsAccepted())
           && ((this.facebookOAuthToken == null) ? (that.facebookOAuthToken() == null) : this.facebookOAuthToken.equals(that.facebookOAuthToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds each field in declaration order: multiply by 1000003, then XOR in the field's hash,
    // with int overflow simply wrapping. The first step gives h = 1 * 1000003 = 1000003, then
    // 1000003 ^ name.hashCode().
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= phoneNumber.hashCode();
    h *= 1000003;
    h ^= birthday.hashCode();
    h *= 1000003;
    h ^= password.hashCode();
    h *= 1000003;
    h ^= cpf.hashCode();
    h *= 1000003;
    h ^= gender.hashCode();
    h *= 1000003;
    // 1231 and 1237 are what Boolean.hashCode returns for true and false.
    h ^= useTermsAccepted ? 1231 : 1237;
    h *= 1000003;
    // A null token contributes 0, consistent with equals treating two null tokens as equal.
    h ^= (facebookOAuthToken == null) ? 0 : facebookOAuthToken.hashCode();
    return h;
  }

  /**
   * Mutable; each setter overwrites any earlier value and returns this for chaining, and nothing
   * is checked until build().
   */
  static final class Builder extends UserRegisterRequestBody.Builder {
    private String name;
    private String email;
    private String phoneNumber;
    private String birthday;
    private String password;
    private String cpf;
    private String gender;
    /**
     * Boxed so that build() can tell an unset flag (null) from an explicit false.
     */
    private Boolean useTermsAccepted;
    private String facebookOAuthToken;
    Builder() {
    }
    /**
     * Copies all nine values from an existing body, so every required value is already set and
     * only the changed ones need setters.
     */
    Builder(UserRegisterRequestBody source) {
      this.name = source.name();
      this.email = source.email();
      this.phoneNumber = source.phoneNumber();
      this.birthday = source.birthday();
      this.password = source.password();
      this.cpf = source.cpf();
      this.gender = source.gender();
      this.useTermsAccepted = source.useTermsAccepted();
      this.facebookOAuthToken = source.facebookOAuthToken();
    }
    @Override
    public UserRegisterRequestBody.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public UserRegisterRequestBody.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public UserRegisterRequestBody.Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public UserRegisterRequestBody.Builder birthday(String birthday) {
      this.birthday = birthday;
      return this;
    }
    @Override
    public UserRegisterRequestBody.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public UserRegisterRequestBody.Builder cpf(String cpf) {
      this.cpf = cpf;
      return this;
    }
    @Override
    public UserRegisterRequestBody.Builder gender(String gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public UserRegisterRequestBody.Builder useTermsAccepted(boolean useTermsAccepted) {
      this.useTermsAccepted = useTermsAccepted;
      return this;
    }
    @Override
    public UserRegisterRequestBody.Builder facebookOAuthToken(String facebookOAuthToken) {
      this.facebookOAuthToken = facebookOAuthToken;
      return this;
    }
    @Override
    public UserRegisterRequestBody build() {
      // Collects every unset required property instead of stopping at the first; with name and cpf
      // unset the message is "Missing required properties: name cpf". facebookOAuthToken is not
      // checked and may stay null.
      String missing = "";
      if (this.name == null) {
        missing += " name";
      }
      if (this.email == null) {
        missing += " email";
      }
      if (this.phoneNumber == null) {
        missing += " phoneNumber";
      }
      if (this.birthday == null) {
        missing += " birthday";
      }
      if (this.password == null) {
        missing += " password";
      }
      if (this.cpf == null) {
        missing += " cpf";
      }
      if (this.gender == null) {
        missing += " gender";
      }
      if (this.useTermsAccepted == null) {
        missing += " useTermsAccepted";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The check above ensures useTermsAccepted is non-null here, where it is unboxed to the
      // constructor's primitive parameter.
      return new AutoValue_UserRegisterRequestBody(
          this.name,
          this.email,
          this.phoneNumber,
          this.birthday,
          this.password,
          this.cpf,
          this.gender,
          this.useTermsAccepted,
          this.facebookOAuthToken);
    }
  }

}
