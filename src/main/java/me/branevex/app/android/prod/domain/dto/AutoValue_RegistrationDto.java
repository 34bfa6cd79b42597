/*
 * Holds registration data in an immutable object that only the nested Builder creates. Its build
 * requires name, email, phoneNumber, password, cpf and gender, and leaves birthday and
 * facebookOAuthToken optional. If any required property is unset, build throws
 * IllegalStateException listing every missing one. Since the six required fields are then
 * non-null, equals and hashCode call them directly and guard only the two optional ones. The
 * Builder(source) constructor copies every property, so a copy can be altered and rebuilt.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.Date;

final class AutoValue_RegistrationDto extends RegistrationDto {

  private final String name;

  private final String email;

  private final String phoneNumber;

  private final Date birthday;

  private final String password;

  private final String cpf;

  private final Gender gender;

  private final String facebookOAuthToken;

  private AutoValue_RegistrationDto(
      String name,
      String email,
      String phoneNumber,
      Date birthday,
      String password,
      String cpf,
      Gender gender,
      String facebookOAuthToken) {
    this.name = name;
    this.email = email;
    this.phoneNumber = phoneNumber;
    this.birthday = birthday;
    this.password = password;
    this.cpf = cpf;
    this.gender = gender;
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
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public Date birthday() {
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
  public Gender gender() {
    return gender;
  }

  @Override
  public String facebookOAuthToken() {
    return facebookOAuthToken;
  }

  @Override
  public String toString() {
    return "RegistrationDto{"
        + "name=" + name + ", "
        + "email=" + email + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "birthday=" + birthday + ", "
        + "password=" + password + ", "
        + "cpf=" + cpf + ", "
        + "gender=" + gender + ", "
        + "facebookOAuthToken=" + facebookOAuthToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RegistrationDto) {
      RegistrationDto that = (RegistrationDto) o;
      // Required fields are compared with equals directly, while birthday and facebookOAuthToken
      // match when both are null or equal. The comparison goes through the other object's
      // accessors, so any RegistrationDto with the same values is equal.
      return this.name.equals(that.name())
          && this.email.equals(that.email())
          && this.phoneNumber.equals(that.phoneNumber())
          && ((this.birthday == null) ? (that.birthday() == null) : this.birthday.equals(that.birthday()))
          && this.password.equals(that.password())
          && this.cpf.equals(that.cpf())
          && this.gender.equals(that.gender())
          && ((this.facebookOAuthToken == null) ? (that.facebookOAuthToken() == null) : this.facebookOAuthToken.equals(that.facebookOAuthToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= phoneNumber.hashCode();
    h *= 1000003;
    // The optional fields hash to 0 when null, which keeps hashCode consistent with equals, where
    // two nulls match.
    h ^= (birthday == null) ? 0 : this.birthday.hashCode();
    h *= 1000003;
    h ^= password.hashCode();
    h *= 1000003;
    h ^= cpf.hashCode();
    h *= 1000003;
    h ^= gender.hashCode();
    h *= 1000003;
    h ^= (facebookOAuthToken == null) ? 0 : this.facebookOAuthToken.hashCode();
    return h;
  }

  static final class Builder extends RegistrationDto.Builder {
    private String name;
    private String email;
    private String phoneNumber;
    private Date birthday;
    private String password;
    private String cpf;
    private Gender gender;
    private String facebookOAuthToken;
    Builder() {
    }
    /**
     * Copies all eight properties, optional ones included, so rebuilding without changes yields an
     * object equal to source.
     */
    Builder(RegistrationDto source) {
      this.name = source.name();
      this.email = source.email();
      this.phoneNumber = source.phoneNumber();
      this.birthday = source.birthday();
      this.password = source.password();
      this.cpf = source.cpf();
      this.gender = source.gender();
      this.facebookOAuthToken = source.facebookOAuthToken();
    }
    @Override
    public RegistrationDto.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public RegistrationDto.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public RegistrationDto.Builder phoneNumber(String phoneNumber) {
      this.phoneNumber = phoneNumber;
      return this;
    }
    @Override
    public RegistrationDto.Builder birthday(Date birthday) {
      this.birthday = birthday;
      return this;
    }
    @Override
    public RegistrationDto.Builder password(String password) {
      this.password = password;
      return this;
    }
    @Override
    public RegistrationDto.Builder cpf(String cpf) {
      this.cpf = cpf;
      return this;
    }
    @Override
    public RegistrationDto.Builder gender(Gender gender) {
      this.gender = gender;
      return this;
    }
    @Override
    public RegistrationDto.Builder facebookOAuthToken(String facebookOAuthToken) {
      this.facebookOAuthToken = facebookOAuthToken;
      return this;
    }
    @Override
    public RegistrationDto build() {
      // birthday and facebookOAuthToken are not checked, so a Builder with only the six required
      // properties set still builds. With email and cpf unset, the message reads "Missing required
      // properties: email cpf".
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
      if (this.password == null) {
        missing += " password";
      }
      if (this.cpf == null) {
        missing += " cpf";
      }
      if (this.gender == null) {
        missing += " gender";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_RegistrationDto(
          this.name,
          this.email,
          this.phoneNumber,
          this.birthday,
          this.password,
          this.cpf,
          this.gender,
          this.facebookOAuthToken);
    }
  }

}
