/*
 * Nests an UpdateProfileData in a field named user, passing name, photoUrl and gender through in
 * that order.
 */
package me.branevex.app.android.prod.rest.body.user;

public final class UpdateProfileRequestBody {
  private final UpdateProfileData user;

  public UpdateProfileRequestBody(String name, String photoUrl, String gender) {
    this.user = new UpdateProfileData(name, photoUrl, gender);
  }

  @Override
  public String toString() {
    return "UpdateProfileRequestBody{" +
        "user=" + user +
        '}';
  }
}
