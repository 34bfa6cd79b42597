/*
 * Immutable holder of one email string. Its toString renders as
 * RequestPasswordRecoverRequestBody{email='value'}, and a null email appears as 'null'.
 */
package me.branevex.app.android.prod.rest.body.user;

public final class RequestPasswordRecoverRequestBody {
  private final String email;

  public RequestPasswordRecoverRequestBody(String email) {
    this.email = email;
  }

  @Override
  public String toString() {
    return "RequestPasswordRecoverRequestBody{" +
        "email='" + email + '\'' +
        '}';
  }
}
