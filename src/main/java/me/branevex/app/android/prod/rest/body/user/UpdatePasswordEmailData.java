/*
 * Immutable holder for a password change: the current password, the new one and an email.
 * current_password is the annotated JSON name.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.annotations.SerializedName;

public final class UpdatePasswordEmailData {
  private final String password;
  private final String email;
  @SerializedName("current_password")
  private final String currentPassword;

  /**
   * The first argument is stored as currentPassword, not as password.
   */
  public UpdatePasswordEmailData(String oldPassword, String password, String email) {
    this.password = password;
    this.email = email;
    this.currentPassword = oldPassword;
  }

  @Override
  public String toString() {
    return "UpdatePasswordEmailData{" +
        "currentPassword='" + currentPassword + '\'' +
        ", email='" + email + '\'' +
        ", password='" + password + '\'' +
        '}';
  }
}
