/*
 * Wraps an UpdatePasswordEmailData in a field named user and builds it from the same three
 * arguments in the same order, oldPassword first.
 */
package me.branevex.app.android.prod.rest.body.user;

public final class UpdatePasswordEmailRequestBody {
  private final UpdatePasswordEmailData user;

  public UpdatePasswordEmailRequestBody(String oldPassword, String password, String email) {
    this.user = new UpdatePasswordEmailData(oldPassword, password, email);
  }

  @Override
  public String toString() {
    return "UpdatePasswordEmailRequestBody{" +
        "user=" + user +
        '}';
  }
}
