/*
 * Concrete ContactRequestBody plus a Gson TypeAdapter that maps it to a JSON object with a single
 * contact key. The nested value is handled by whatever adapter the supplied Gson returns for
 * ContactDataBody, so the inner JSON shape depends on how that Gson is configured.
 */
package me.branevex.app.android.prod.rest.body.help.contact;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@SuppressWarnings({"unchecked", "deprecation"})
final class AutoValue_ContactRequestBody extends $AutoValue_ContactRequestBody {

  AutoValue_ContactRequestBody(
      final ContactDataBody contact) {
    super(contact);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContactRequestBody> {

    private final TypeAdapter<ContactDataBody> contactAdapter;
    /**
     * Used when the input has no contact key; if left null, such input fails in the constructor
     * with "Null contact".
     */
    private ContactDataBody defaultContact = null;

    public GsonTypeAdapter(final Gson gson) {
      this.contactAdapter = gson.getAdapter(ContactDataBody.class);
    }

    public GsonTypeAdapter setDefaultContact(final ContactDataBody defaultContact) {
      this.defaultContact = defaultContact;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ContactRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("contact");
      // Delegates the inner body to its own adapter, writing it as the value of contact.
      this.contactAdapter.write(jsonWriter, object.contact());
      jsonWriter.endObject();
    }

    @Override
    public ContactRequestBody read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from the default so that a body without a contact key still reaches the constructor
      // and its null check.
      ContactDataBody contact = this.defaultContact;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "contact":
              contact = this.contactAdapter.read(jsonReader);
              break;
          default:
              // Any key other than contact is skipped together with its whole value.
              jsonReader.skipValue();
              break;
        }
      }
      jsonReader.endObject();
      return new AutoValue_ContactRequestBody(contact);
    }

  }

}
