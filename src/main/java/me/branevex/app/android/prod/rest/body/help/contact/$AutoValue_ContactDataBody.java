/*
 * Immutable value holding a contact form's name, email, message and optional FAQ question id, with
 * value-based equality and a builder. Only message is required: the constructor rejects a null
 * message, while name, email and faqQuestionId may be null. The builder collects values in any
 * order, and build() checks message before passing all four to the concrete subclass constructor.
 */
package me.branevex.app.android.prod.rest.body.help.contact;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_ContactDataBody extends ContactDataBody {

  private final String name;
  private final String email;
  private final String message;
  private final Long faqQuestionId;

  $AutoValue_ContactDataBody(
      String name,
      String email,
      String message,
      Long faqQuestionId) {
    this.name = name;
    this.email = email;
    // Message is the one mandatory property, and it is checked both here and in the builder, so no
    // body can exist without it.
    if (message == null) {
      throw new NullPointerException("Null message");
    }
    this.message = message;
    this.faqQuestionId = faqQuestionId;
  }

  @Override
  public String name() {
    return name;
  }

  @Override
  public String email() {
    return email;
  }

  @Override
  public String message() {
    return message;
  }

  /**
   * The type adapter writes the "question_id" key itself, so renaming the wire key means changing
   * the adapter as well as this annotation.
   */
  @Override
  @SerializedName("question_id")
  public Long faqQuestionId() {
    return faqQuestionId;
  }

  @Override
  public String toString() {
    return "ContactDataBody{"
        + "name=" + name + ", "
        + "email=" + email + ", "
        + "message=" + message + ", "
        + "faqQuestionId=" + faqQuestionId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the other object's accessors, so any ContactDataBody with equal values
    // matches, not only this class; for nullable fields, two nulls count as equal.
    if (o instanceof ContactDataBody) {
      ContactDataBody that = (ContactDataBody) o;
      return ((this.name == null) ? (that.name() == null) : this.name.equals(that.name()))
           && ((this.email == null) ? (that.email() == null) : this.email.equals(that.email()))
           && (this.message.equals(that.message()))
           && ((this.faqQuestionId == null) ? (that.faqQuestionId() == null) : this.faqQuestionId.equals(that.faqQuestionId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Folds the fields in order by XOR and then a multiply by 1000003, with 0 standing for a null
    // field, so equal objects give equal hashes; message needs no null check because the
    // constructor forbids null.
    int h = 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (email == null) ? 0 : this.email.hashCode();
    h *= 1000003;
    h ^= this.message.hashCode();
    h *= 1000003;
    h ^= (faqQuestionId == null) ? 0 : this.faqQuestionId.hashCode();
    return h;
  }

  static final class Builder extends ContactDataBody.Builder {
    private String name;
    private String email;
    private String message;
    private Long faqQuestionId;
    Builder() {
    }
    /**
     * Copies every property from an existing body so a caller can change some values and build a
     * new one.
     */
    Builder(ContactDataBody source) {
      this.name = source.name();
      this.email = source.email();
      this.message = source.message();
      this.faqQuestionId = source.faqQuestionId();
    }
    @Override
    public ContactDataBody.Builder name(String name) {
      this.name = name;
      return this;
    }
    @Override
    public ContactDataBody.Builder email(String email) {
      this.email = email;
      return this;
    }
    @Override
    public ContactDataBody.Builder message(String message) {
      this.message = message;
      return this;
    }
    @Override
    public ContactDataBody.Builder faqQuestionId(Long faqQuestionId) {
      this.faqQuestionId = faqQuestionId;
      return this;
    }
    @Override
    public ContactDataBody build() {
      // The names of unset required properties are appended, each with a leading space; with
      // message unset, the exception reads "Missing required properties: message".
      String missing = "";
      if (this.message == null) {
        missing += " message";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_ContactDataBody(
          this.name,
          this.email,
          this.message,
          this.faqQuestionId);
    }
  }

}
