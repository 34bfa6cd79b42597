package me.branevex.app.android.prod.rest.body.help.contact;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

public abstract class ContactDataBody {
  public abstract String name();

  public abstract String email();

  public abstract String message();

  /**
   * The annotation maps this accessor to the question_id key.
   */
  @c("question_id")
  public abstract Long faqQuestionId();

  /**
   * This returns the generated adapter that serialises bodies with the keys shown in its write
   * method.
   */
  public static s<ContactDataBody> typeAdapter(final f gson) {
    return new AutoValue_ContactDataBody.GsonTypeAdapter(gson);
  }

  /**
   * Each call returns a new, empty builder, and message must be set before build().
   */
  public static Builder builder() {
    return new $AutoValue_ContactDataBody.Builder();
  }

  public abstract static class Builder {
    public abstract Builder name(String val);
    public abstract Builder email(String val);
    public abstract Builder message(String val);
    public abstract Builder faqQuestionId(Long val);
    public abstract ContactDataBody build();
  }
}
