/*
 * Public contract for a contact body: four accessors, a static factory for its Gson adapter, and a
 * builder entry point whose build() requires message to be set while the other three properties
 * stay optional.
 */
package me.branevex.app.android.prod.rest.body.help.contact;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ContactDataBody {
  public abstract String name();

  public abstract String email();

  public abstract String message();

  @SerializedName("question_id")
  public abstract Long faqQuestionId();

  /**
   * Each call creates a new adapter whose defaults are all null.
   */
  public static TypeAdapter<ContactDataBody> typeAdapter(final Gson gson) {
    return new AutoValue_ContactDataBody.GsonTypeAdapter(gson);
  }

  /**
   * Each call gives a new, empty builder with all properties starting at null.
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
