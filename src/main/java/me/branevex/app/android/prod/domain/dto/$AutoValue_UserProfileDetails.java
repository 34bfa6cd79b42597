/*
 * Immutable value for a user profile: the constructor stores nine properties and rejects a null
 * name or email, and the accessors return the stored values. equals, hashCode and toString each
 * read all nine properties. Two instances with the same values therefore compare equal and hash
 * alike, and an optional property that is null matches only null. The class is abstract, so
 * instances exist only through a subclass that calls this constructor.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.Date;

abstract class $AutoValue_UserProfileDetails extends UserProfileDetails {

  private final long id;
  private final String name;
  private final Gender gender;
  private final String email;
  private final String photoUrl;
  private final Date birthday;
  private final String phoneNumber;
  private final String cpf;
  private final UserProfileActivationStatus activationStatus;

  $AutoValue_UserProfileDetails(
      long id,
      String name,
      Gender gender,
      String email,
      String photoUrl,
      Date birthday,
      String phoneNumber,
      String cpf,
      UserProfileActivationStatus activationStatus) {
    this.id = id;
    // name and email are the only references that must be set. The others may be null, which is
    // why equals and hashCode guard each of them.
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.gender = gender;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    this.photoUrl = photoUrl;
    this.birthday = birthday;
    this.phoneNumber = phoneNumber;
    this.cpf = cpf;
    this.activationStatus = activationStatus;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public Gender gender() {
    return gender;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String photoUrl() {
    return photoUrl;
  }

  @Override
  public Date birthday() {
    return birthday;
  }

  @Override
  public String phoneNumber() {
    return phoneNumber;
  }

  @Override
  public String cpf() {
    return cpf;
  }

  /**
   * This accessor is package-private while the others are public, so code outside this package
   * cannot read the activation status through this type.
   */
  @Override
  UserProfileActivationStatus activationStatus() {
    return activationStatus;
  }

  @Override
  public String toString() {
    return "UserProfileDetails{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "gender=" + gender + ", "
        + "email=" + email + ", "
        + "photoUrl=" + photoUrl + ", "
        + "birthday=" + birthday + ", "
        + "phoneNumber=" + phoneNumber + ", "
        + "cpf=" + cpf + ", "
        + "activationStatus=" + activationStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Reads the other object through its accessors rather than its fields, so any
    // UserProfileDetails with equal property values counts as equal, not only this class.
    if (o instanceof UserProfileDetails) {
      UserProfileDetails that = (UserProfileDetails) o;
      return (this.id == that.id())
           && (this.name.equals(that.name()))
           && (this.gender == null ? that.gender() == null : this.gender.equals(that.gender()))
           && (this.email.equals(that.email()))
           && (this.photoUrl == null ? that.photoUrl() == null : this.photoUrl.equals(that.photoUrl()))
           && (this.birthday == null ? that.birthday() == null : this.birthday.equals(that.birthday()))
           && (this.phoneNumber == null ? that.phoneNumber() == null : this.phoneNumber.equals(that.phoneNumber()))
           && (this.cpf == null ? that.cpf() == null : this.cpf.equals(that.cpf()))
           && (this.activationStatus == null ? that.activationStatus() == null : this.activationStatus.equals(that.activationStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by the prime 1000003 and then XORs in one property, so the property
    // order matters and a null property adds 0. Int overflow wraps, which is harmless for a hash.
    int h = 1;
    h *= 1000003;
    // Folds the 64-bit id into the int by XORing its high half into its low half. For example, id
    // 1L<<32 gives (1 ^ 1L<<32), whose low 32 bits are 1, so it does not hash like id 0.
    h ^= (id >>> 32) ^ id;
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (gender == null) ? 0 : gender.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= (photoUrl == null) ? 0 : photoUrl.hashCode();
    h *= 1000003;
    h ^= (birthday == null) ? 0 : birthday.hashCode();
    h *= 1000003;
    h ^= (phoneNumber == null) ? 0 : phoneNumber.hashCode();
    h *= 1000003;
    h ^= (cpf == null) ? 0 : cpf.hashCode();
    h *= 1000003;
    h ^= (activationStatus == null) ? 0 : activationStatus.hashCode();
    return h;
  }

}
