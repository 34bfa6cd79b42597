/*
 * Immutable wrapper around one non-null code string. The constructor rejects null, so equals and
 * hashCode can call the code's own methods without null checks.
 */
package me.branevex.app.android.prod.rest.body.user;

abstract class $AutoValue_PhoneCodeActivationRequestBody extends PhoneCodeActivationRequestBody {

  private final String code;

  $AutoValue_PhoneCodeActivationRequestBody(
      String code) {
    // A null code fails here with NullPointerException "Null code". The JSON reader passes its
    // default when the key is absent, so such input fails at this point.
    if (code == null) {
      throw new NullPointerException("Null code");
    }
    this.code = code;
  }

  @Override
  public String code() {
    return code;
  }

  @Override
  public String toString() {
    return "PhoneCodeActivationRequestBody{"
        + "code=" + code
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PhoneCodeActivationRequestBody) {
      PhoneCodeActivationRequestBody that = (PhoneCodeActivationRequestBody) o;
      return (this.code.equals(that.code()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= code.hashCode();
    return h;
  }

}
