package me.branevex.app.android.prod.rest.body.help.contact;

import com.google.gson.f;
import com.google.gson.s;

public abstract class ContactRequestBody {
  public abstract ContactDataBody contact();

  public static s<ContactRequestBody> typeAdapter(final f gson) {
    return new AutoValue_ContactRequestBody.GsonTypeAdapter(gson);
  }

  /**
   * This throws IllegalStateException when message is null. The other arguments may be null.
   */
  public static ContactRequestBody create(String name, String email, String message, Long faqQuestionId) {
    ContactDataBody contact = ContactDataBody.builder()
        .name(name)
        .email(email)
        .message(message)
        .faqQuestionId(faqQuestionId)
        .build();
    return new AutoValue_ContactRequestBody(contact);
  }
}
