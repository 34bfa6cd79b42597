/*
 * Immutable profile made of a numeric id, seven strings and a nested activation-status object. The
 * constructor null-checks name, email and activationStatus; the other six strings may be null.
 * equals and hashCode cover all ten fields. Null optional fields count as equal to null and
 * contribute 0 to the hash, so a new field has to be added to the constructor, accessor, toString,
 * equals and hashCode together. SerializedName on the accessors maps photoUrl, suspendedAt and
 * activationStatus to the snake_case keys photo_url, suspended_at and activation_status.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ProfileResponseBody extends ProfileResponseBody {

  private final long id;
  private final String name;
  private final String gender;
  private final String email;
  private final String birthday;
  private final String phone;
  private final String cpf;
  private final String photoUrl;
  private final String suspendedAt;
  private final ProfileActivationStatusBody activationStatus;

  /**
   * Only name, email and activationStatus are checked, in parameter order, so the first missing
   * one of those three names itself in the NullPointerException message. gender, birthday, phone,
   * cpf, photoUrl and suspendedAt are stored exactly as passed, nulls included.
   */
  $AutoValue_ProfileResponseBody(
      long id,
      String name,
      String gender,
      String email,
      String birthday,
      String phone,
      String cpf,
      String photoUrl,
      String suspendedAt,
      ProfileActivationStatusBody activationStatus) {
    this.id = id;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.gender = gender;
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
    this.birthday = birthday;
    this.phone = phone;
    this.cpf = cpf;
    this.photoUrl = photoUrl;
    this.suspendedAt = suspendedAt;
    if (activationStatus == null) {
      throw new NullPointerException("Null activationStatus");
    }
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
  public String gender() {
    return gender;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String birthday() {
    return birthday;
  }

  @Override
  public String phone() {
    return phone;
  }

  @Override
  public String cpf() {
    return cpf;
  }

  @SerializedName(value = "photo_url")
  @Override
  public String photoUrl() {
    return photoUrl;
  }

  @SerializedName(value = "suspended_at")
  @Override
  public String suspendedAt() {
    return suspendedAt;
  }

  @SerializedName(value = "activation_status")
  @Override
  public ProfileActivationStatusBody activationStatus() {
    return activationStatus;
  }

  @Override
  public String toString() {
    return "ProfileResponseBody{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "gender=" + gender + ", "
        + "email=" + email + ", "
        + "birthday=" + birthday + ", "
        + "phone=" + phone + ", "
        + "cpf=" + cpf + ", "
        + "photoUrl=" + photoUrl + ", "
        + "suspendedAt=" + suspendedAt + ", "
        + "activationStatus=" + activationStatus
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileResponseBody) {
      ProfileResponseBody that = (ProfileResponseBody) o;
      // The three mandatory fields use equals directly because the constructor guarantees they are
      // non-null. Each optional field uses a null-safe test in which null matches only null.
      // Evaluation stops at the first mismatch, starting with the primitive id.
      return (this.id == that.id())
          && (this.name.equals(that.name()))
          && ((this.gender == null) ? (that.gender() == null) : this.gender.equals(that.gender()))
          && (this.email.equals(that.email()))
          && ((this.birthday == null) ? (that.birthday() == null) : this.birthday.equals(that.birthday()))
          && ((this.phone == null) ? (that.phone() == null) : this.phone.equals(that.phone()))
          && ((this.cpf == null) ? (that.cpf() == null) : this.cpf.equals(that.cpf()))
          && ((this.photoUrl == null) ? (that.photoUrl() == null) : this.photoUrl.equals(that.photoUrl()))
          && ((this.suspendedAt == null) ? (that.suspendedAt() == null) : this.suspendedAt.equals(that.suspendedAt()))
          && (this.activationStatus.equals(that.activationStatus()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The long id is reduced to an int by XORing its high and low 32-bit halves, as Long.hashCode
    // does. For example, id 5 gives 0 ^ 5 = 5, and id 2^32 gives 1 ^ 2^32, which truncates to 1.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    // A null optional string contributes 0, which agrees with equals treating two nulls as equal,
    // so equal profiles still produce equal hashes.
    h ^= (gender == null) ? 0 : this.gender.hashCode();
    h *= 1000003;
    h ^= email.hashCode();
    h *= 1000003;
    h ^= (birthday == null) ? 0 : this.birthday.hashCode();
    h *= 1000003;
    h ^= (phone == null) ? 0 : this.phone.hashCode();
    h *= 1000003;
    h ^= (cpf == null) ? 0 : this.cpf.hashCode();
    h *= 1000003;
    h ^= (photoUrl == null) ? 0 : this.photoUrl.hashCode();
    h *= 1000003;
    h ^= (suspendedAt == null) ? 0 : this.suspendedAt.hashCode();
    h *= 1000003;
    // The nested status supplies its own hashCode, so a change in any activation flag also changes
    // this input.
    h ^= activationStatus.hashCode();
    return h;
  }

}
