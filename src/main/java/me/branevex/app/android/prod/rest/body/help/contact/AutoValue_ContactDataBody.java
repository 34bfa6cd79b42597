/*
 * Concrete ContactDataBody plus a Gson TypeAdapter that converts it to and from a JSON object with
 * keys name, email, message and question_id. The adapter takes one delegate adapter per property
 * from the supplied Gson at construction. It also holds optional default values, set through
 * chained setters, that stand in for keys absent from the input. Reading ends in this class's
 * constructor, so input without a message, and with no default message set, fails there with a
 * NullPointerException.
 */
package me.branevex.app.android.prod.rest.body.help.contact;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "deprecation"})
final class AutoValue_ContactDataBody extends $AutoValue_ContactDataBody {

  AutoValue_ContactDataBody(
      final String name,
      final String email,
      final String message,
      final Long faqQuestionId) {
    // Passes straight to the parent, which holds the fields and the null check on message.
    super(name, email, message, faqQuestionId);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContactDataBody> {

    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> messageAdapter;
    private final TypeAdapter<Long> faqQuestionIdAdapter;
    private String defaultName = null;
    private String defaultEmail = null;
    private String defaultMessage = null;
    private Long defaultFaqQuestionId = null;

    public GsonTypeAdapter(final Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.messageAdapter = gson.getAdapter(String.class);
      this.faqQuestionIdAdapter = gson.getAdapter(Long.class);
    }

    /**
     * Each setter changes state that applies to every later read on this adapter instance, and
     * returns the adapter for chaining.
     */
    public GsonTypeAdapter setDefaultName(final String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(final String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultMessage(final String defaultMessage) {
      this.defaultMessage = defaultMessage;
      return this;
    }

    public GsonTypeAdapter setDefaultFaqQuestionId(final Long defaultFaqQuestionId) {
      this.defaultFaqQuestionId = defaultFaqQuestionId;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ContactDataBody object) throws IOException {
      // A null body is written as a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("name");
      this.nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("email");
      this.emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("message");
      this.messageAdapter.write(jsonWriter, object.message());
      // The wire key differs from the accessor name: faqQuestionId is sent as question_id.
      jsonWriter.name("question_id");
      this.faqQuestionIdAdapter.write(jsonWriter, object.faqQuestionId());
      jsonWriter.endObject();
    }

    @Override
    public ContactDataBody read(final JsonReader jsonReader) throws IOException {
      // A JSON null yields a null body; nextNull consumes the token so the reader stays positioned
      // after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Start from the defaults so that keys missing from the input keep them; for example,
      // {"message":"hi"} yields a null name, email and question id unless defaults were set.
      String name = this.defaultName;
      String email = this.defaultEmail;
      String message = this.defaultMessage;
      Long faqQuestionId = this.defaultFaqQuestionId;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "name":
              name = this.nameAdapter.read(jsonReader);
              break;
          case "email":
              email = this.emailAdapter.read(jsonReader);
              break;
          case "message":
              message = this.messageAdapter.read(jsonReader);
              break;
          case "question_id":
              faqQuestionId = this.faqQuestionIdAdapter.read(jsonReader);
              break;
          default:
              // Unknown keys are skipped along with their whole value, including nested content,
              // so extra fields do not break parsing.
              jsonReader.skipValue();
              break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_ContactDataBody(name, email, message, faqQuestionId);
    }

  }

}
