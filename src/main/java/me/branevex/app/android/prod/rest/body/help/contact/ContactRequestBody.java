/*
 * Request body wrapping one contact; create assembles the inner body through the builder and then
 * wraps it.
 */
package me.branevex.app.android.prod.rest.body.help.contact;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ContactRequestBody {
  public abstract ContactDataBody contact();

  public static TypeAdapter<ContactRequestBody> typeAdapter(final Gson gson) {
    return new AutoValue_ContactRequestBody.GsonTypeAdapter(gson);
  }

  public static ContactRequestBody create(String name, String email, String message, Long faqQuestionId) {
    // build() throws IllegalStateException when message is null, so create rejects a missing
    // message before wrapping.
    ContactDataBody contact = ContactDataBody.builder()
        .name(name)
        .email(email)
        .message(message)
        .faqQuestionId(faqQuestionId)
        .build();
    return new AutoValue_ContactRequestBody(contact);
  }
}
