/*
 * Immutable value of three independent booleans (phone, cpf and email) compared field by field.
 * Equality needs all three flags to match, and hashCode folds them in declared order.
 */
package me.branevex.app.android.prod.rest.body.user;

abstract class $AutoValue_ProfileActivationStatusBody extends ProfileActivationStatusBody {

  private final boolean phone;
  private final boolean cpf;
  private final boolean email;

  $AutoValue_ProfileActivationStatusBody(
      boolean phone,
      boolean cpf,
      boolean email) {
    this.phone = phone;
    this.cpf = cpf;
    this.email = email;
  }

  @Override
  public boolean phone() {
    return phone;
  }

  @Override
  public boolean cpf() {
    return cpf;
  }

  @Override
  public boolean email() {
    return email;
  }

  @Override
  public String toString() {
    return "ProfileActivationStatusBody{"
        + "phone=" + phone + ", "
        + "cpf=" + cpf + ", "
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ProfileActivationStatusBody) {
      ProfileActivationStatusBody that = (ProfileActivationStatusBody) o;
      // The checks short-circuit in phone, cpf, email order, so the first differing flag ends the
      // comparison.
      return (this.phone == that.phone())
          && (this.cpf == that.cpf())
          && (this.email == that.email());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each flag folds in as h = (h * 1000003) ^ (1231 for true, 1237 for false), first phone, then
    // cpf, then email. Any two bodies with the same three flags therefore hash alike.
    int h = 1;
    h *= 1000003;
    h ^= phone ? 1231 : 1237;
    h *= 1000003;
    h ^= cpf ? 1231 : 1237;
    h *= 1000003;
    h ^= email ? 1231 : 1237;
    return h;
  }

}
