/*
 * Immutable profile value, plus the Gson TypeAdapter that maps it to and from a JSON object with
 * ten keys, three in snake_case (photo_url, suspended_at, activation_status). Writing emits the
 * keys in a fixed order and hands each value to the adapter gson supplies for its type; the nested
 * activation status goes through gson's adapter for ProfileActivationStatusBody. Reading seeds
 * each field from a default, replaces it for each key found, skips unknown keys and constructs the
 * result, so partial JSON still produces an object. The chained setDefault methods change those
 * seeds for all later reads on that adapter instance.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ProfileResponseBody extends $AutoValue_ProfileResponseBody {

  /**
   * Argument order here is id, name, gender, email, birthday, phone, cpf, photoUrl, suspendedAt,
   * activationStatus. ProfileResponseBody.create maps its own order onto this one, so the two must
   * change together.
   */
  AutoValue_ProfileResponseBody(
      final long id,
      final String name,
      final String gender,
      final String email,
      final String birthday,
      final String phone,
      final String cpf,
      final String photoUrl,
      final String suspendedAt,
      final ProfileActivationStatusBody activationStatus) {
    super(id, name, gender, email, birthday, phone, cpf, photoUrl, suspendedAt, activationStatus);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ProfileResponseBody> {

    /**
     * Each adapter is resolved once in the constructor and reused for every read and write.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> genderAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> birthdayAdapter;
    private final TypeAdapter<String> phoneAdapter;
    private final TypeAdapter<String> cpfAdapter;
    private final TypeAdapter<String> photoUrlAdapter;
    private final TypeAdapter<String> suspendedAtAdapter;
    private final TypeAdapter<ProfileActivationStatusBody> activationStatusAdapter;
    /**
     * Seed values for keys missing from the input. id falls back to 0 and every object field to
     * null, unless a setter changes it.
     */
    private long defaultId = 0;
    private String defaultName = null;
    private String defaultGender = null;
    private String defaultEmail = null;
    private String defaultBirthday = null;
    private String defaultPhone = null;
    private String defaultCpf = null;
    private String defaultPhotoUrl = null;
    private String defaultSuspendedAt = null;
    private ProfileActivationStatusBody defaultActivationStatus = null;

    /**
     * The activation status adapter is whatever gson returns for ProfileActivationStatusBody, so
     * nested reads and writes follow that Gson's setup.
     */
    public GsonTypeAdapter(final Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.birthdayAdapter = gson.getAdapter(String.class);
      this.phoneAdapter = gson.getAdapter(String.class);
      this.cpfAdapter = gson.getAdapter(String.class);
      this.photoUrlAdapter = gson.getAdapter(String.class);
      this.suspendedAtAdapter = gson.getAdapter(String.class);
      this.activationStatusAdapter = gson.getAdapter(ProfileActivationStatusBody.class);
    }

    /**
     * Setters change state shared by every later read on this adapter and return it for chaining.
     * read copies the defaults at its start, so a change made after that read began does not
     * affect it.
     */
    public GsonTypeAdapter setDefaultId(final long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultName(final String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultGender(final String defaultGender) {
      this.defaultGender = defaultGender;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(final String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultBirthday(final String defaultBirthday) {
      this.defaultBirthday = defaultBirthday;
      return this;
    }

    public GsonTypeAdapter setDefaultPhone(final String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    public GsonTypeAdapter setDefaultCpf(final String defaultCpf) {
      this.defaultCpf = defaultCpf;
      return this;
    }

    public GsonTypeAdapter setDefaultPhotoUrl(final String defaultPhotoUrl) {
      this.defaultPhotoUrl = defaultPhotoUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultSuspendedAt(final String defaultSuspendedAt) {
      this.defaultSuspendedAt = defaultSuspendedAt;
      return this;
    }

    public GsonTypeAdapter setDefaultActivationStatus(final ProfileActivationStatusBody defaultActivationStatus) {
      this.defaultActivationStatus = defaultActivationStatus;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ProfileResponseBody object) throws IOException {
      // A null body becomes a JSON null, matching how read treats a null token.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // id is boxed to Long for its adapter. A null String field is passed on unchanged, and the
      // writer's serializeNulls setting decides whether its key appears in the output.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.gender());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("birthday");
      birthdayAdapter.write(jsonWriter, object.birthday());
      jsonWriter.name("phone");
      phoneAdapter.write(jsonWriter, object.phone());
      jsonWriter.name("cpf");
      cpfAdapter.write(jsonWriter, object.cpf());
      // The keys here and in read must stay identical, for example photo_url; otherwise a written
      // profile will not read its photo URL back.
      jsonWriter.name("photo_url");
      photoUrlAdapter.write(jsonWriter, object.photoUrl());
      jsonWriter.name("suspended_at");
      suspendedAtAdapter.write(jsonWriter, object.suspendedAt());
      jsonWriter.name("activation_status");
      activationStatusAdapter.write(jsonWriter, object.activationStatus());
      jsonWriter.endObject();
    }

    @Override
    public ProfileResponseBody read(final JsonReader jsonReader) throws IOException {
      // Checked before beginObject, which throws on a null token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Locals start from the defaults. A response missing cpf, for example, yields defaultCpf,
      // which is null unless set.
      long id = defaultId;
      String name = defaultName;
      String gender = defaultGender;
      String email = defaultEmail;
      String birthday = defaultBirthday;
      String phone = defaultPhone;
      String cpf = defaultCpf;
      String photoUrl = defaultPhotoUrl;
      String suspendedAt = defaultSuspendedAt;
      ProfileActivationStatusBody activationStatus = defaultActivationStatus;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            // The value must be a JSON number. A JSON null reads as a null Long, and assigning it
            // to the primitive id throws NullPointerException.
            id = idAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            gender = genderAdapter.read(jsonReader);
            break;
          }
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          case "birthday": {
            birthday = birthdayAdapter.read(jsonReader);
            break;
          }
          case "phone": {
            phone = phoneAdapter.read(jsonReader);
            break;
          }
          case "cpf": {
            cpf = cpfAdapter.read(jsonReader);
            break;
          }
          case "photo_url": {
            photoUrl = photoUrlAdapter.read(jsonReader);
            break;
          }
          case "suspended_at": {
            suspendedAt = suspendedAtAdapter.read(jsonReader);
            break;
          }
          case "activation_status": {
            // The whole nested object is delegated, so the reader stands just past it when the
            // loop reads the next name.
            activationStatus = activationStatusAdapter.read(jsonReader);
            break;
          }
          // Any other key has its value skipped, nested content included. If a key repeats, its
          // last occurrence wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ProfileResponseBody(
          id,
          name,
          gender,
          email,
          birthday,
          phone,
          cpf,
          photoUrl,
          suspendedAt,
          activationStatus);
    }
  }
}
