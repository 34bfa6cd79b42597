/*
 * Immutable wrapper holding one required ContactDataBody under a contact property, with equality
 * and hashing delegated to that inner body.
 */
package me.branevex.app.android.prod.rest.body.help.contact;

abstract class $AutoValue_ContactRequestBody extends ContactRequestBody {

  private final ContactDataBody contact;

  $AutoValue_ContactRequestBody(
      ContactDataBody contact) {
    // A null contact is rejected here, so equals and hashCode can call it without checks.
    if (contact == null) {
      throw new NullPointerException("Null contact");
    }
    this.contact = contact;
  }

  @Override
  public ContactDataBody contact() {
    return contact;
  }

  @Override
  public String toString() {
    return "ContactRequestBody{"
        + "contact=" + contact
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContactRequestBody) {
      ContactRequestBody that = (ContactRequestBody) o;
      return (this.contact.equals(that.contact()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seed 1000003 XOR the body's hash; with a single field, no multiply step is needed.
    int h = 1000003;
    h ^= this.contact.hashCode();
    return h;
  }

}
