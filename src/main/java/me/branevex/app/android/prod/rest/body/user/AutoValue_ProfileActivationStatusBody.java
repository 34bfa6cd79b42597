/*
 * Immutable value for three activation flags, plus a Gson TypeAdapter that writes and reads it as
 * a JSON object keyed phone, cpf and email. Reading starts each flag from a per-adapter default,
 * overwrites it from the keys present and builds a new instance. Writing lists all three keys in a
 * fixed order. The default setters return the adapter, so they can be chained before use.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ProfileActivationStatusBody extends $AutoValue_ProfileActivationStatusBody {

  /**
   * Package-private, so other code gets instances through ProfileActivationStatusBody.create or
   * through this adapter's read.
   */
  AutoValue_ProfileActivationStatusBody(
      final boolean phone,
      final boolean cpf,
      final boolean email) {
    super(phone, cpf, email);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProfileActivationStatusBody> {

    private final TypeAdapter<Boolean> phoneAdapter;
    private final TypeAdapter<Boolean> cpfAdapter;
    private final TypeAdapter<Boolean> emailAdapter;
    /**
     * Used by read when a key is absent. They start false, so an empty object reads as all three
     * flags false.
     */
    private boolean defaultPhone = false;
    private boolean defaultCpf = false;
    private boolean defaultEmail = false;

    /**
     * Each field gets the Boolean adapter that gson supplies, so any Boolean adapter registered on
     * that Gson handles these values.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.phoneAdapter = gson.getAdapter(Boolean.class);
      this.cpfAdapter = gson.getAdapter(Boolean.class);
      this.emailAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultPhone(final boolean defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    public GsonTypeAdapter setDefaultCpf(final boolean defaultCpf) {
      this.defaultCpf = defaultCpf;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(final boolean defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ProfileActivationStatusBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("phone");
      phoneAdapter.write(jsonWriter, object.phone());
      jsonWriter.name("cpf");
      cpfAdapter.write(jsonWriter, object.cpf());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.endObject();
    }

    @Override
    public ProfileActivationStatusBody read(final JsonReader jsonReader) throws IOException {
      // A JSON null yields a null body, not an instance holding the default flags.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean phone = defaultPhone;
      boolean cpf = defaultCpf;
      boolean email = defaultEmail;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "phone": {
            // The value must be a JSON boolean. A JSON null comes back as a null Boolean, and
            // unboxing it into the primitive throws NullPointerException.
            phone = phoneAdapter.read(jsonReader);
            break;
          }
          case "cpf": {
            cpf = cpfAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped whole, nested content included, so extra fields in the input
          // do not stop parsing. If a key repeats, its last value is kept.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProfileActivationStatusBody(phone, cpf, email);
    }
  }
}
