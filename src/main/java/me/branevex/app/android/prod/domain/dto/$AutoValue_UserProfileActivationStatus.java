/*
 * Holds the three boolean flags phone, cpf and email as an immutable UserProfileActivationStatus,
 * with equals, hashCode and toString over all three. The nested Builder stores the flags as
 * Boolean so build can tell a flag set to false from one never set, and it requires all three.
 */
package me.branevex.app.android.prod.domain.dto;

abstract class $AutoValue_UserProfileActivationStatus extends UserProfileActivationStatus {

  private final boolean phone;
  private final boolean cpf;
  private final boolean email;

  $AutoValue_UserProfileActivationStatus(boolean phone, boolean cpf, boolean email) {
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
    return "UserProfileActivationStatus{"
         + "phone=" + phone
         + ", cpf=" + cpf
         + ", email=" + email
        + "}";
  }

  /**
   * Accepts any UserProfileActivationStatus and compares the three flags one by one through its
   * accessors.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserProfileActivationStatus) {
      UserProfileActivationStatus that = (UserProfileActivationStatus) o;
      return (this.phone == that.phone())
           && (this.cpf == that.cpf())
           && (this.email == that.email());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // 1231 and 1237 are the values Boolean.hashCode returns for true and false, so each flag
    // affects the hash the same way a boxed Boolean would.
    h ^= phone ? 1231 : 1237;
    h *= 1000003;
    h ^= cpf ? 1231 : 1237;
    h *= 1000003;
    h ^= email ? 1231 : 1237;
    return h;
  }

  static final class Builder extends UserProfileActivationStatus.Builder {
    private Boolean phone;
    private Boolean cpf;
    private Boolean email;
    Builder() {
    }
    /**
     * Copies all three flags from an existing value, so a builder seeded this way can build at
     * once or have single flags changed.
     */
    Builder(UserProfileActivationStatus source) {
      this.phone = source.phone();
      this.cpf = source.cpf();
      this.email = source.email();
    }
    @Override
    public UserProfileActivationStatus.Builder phone(boolean phone) {
      this.phone = phone;
      return this;
    }
    @Override
    public UserProfileActivationStatus.Builder cpf(boolean cpf) {
      this.cpf = cpf;
      return this;
    }
    @Override
    public UserProfileActivationStatus.Builder email(boolean email) {
      this.email = email;
      return this;
    }
    /**
     * Lists every unset flag in one exception; for example, it reads "Missing required properties:
     * cpf email" when only phone was given.
     */
    @Override
    public UserProfileActivationStatus build() {
      String missing = "";
      if (phone == null) {
        missing += " phone";
      }
      if (cpf == null) {
        missing += " cpf";
      }
      if (email == null) {
        missing += " email";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_UserProfileActivationStatus(
          this.phone,
          this.cpf,
          this.email);
    }
  }

}
