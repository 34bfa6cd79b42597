/*
 * Immutable value carrying nine string fields for a user request, plus the Gson TypeAdapter that
 * writes and reads it as a flat JSON object. Writing lists the keys in one fixed order and renames
 * currentPassword and photoUrl to current_password and photo_url. Reading accepts keys in any
 * order, fills each field it finds and leaves the rest at the adapter's defaults. All fields are
 * Strings, so every value goes through the String adapter that gson supplies.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserRequestBody extends $AutoValue_UserRequestBody {

  /**
   * Arguments arrive in the order email, currentPassword, password, name, birthday, gender,
   * photoUrl, cpf, phone. Callers must match this order, since every parameter is a String and a
   * swap would still compile.
   */
  AutoValue_UserRequestBody(
      final String email,
      final String currentPassword,
      final String password,
      final String name,
      final String birthday,
      final String gender,
      final String photoUrl,
      final String cpf,
      final String phone) {
    super(email, currentPassword, password, name, birthday, gender, photoUrl, cpf, phone);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserRequestBody> {

    /**
     * Nine adapters, one per field, resolved from gson for String and reused on every call.
     */
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> currentPasswordAdapter;
    private final TypeAdapter<String> passwordAdapter;
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> birthdayAdapter;
    private final TypeAdapter<String> genderAdapter;
    private final TypeAdapter<String> photoUrlAdapter;
    private final TypeAdapter<String> cpfAdapter;
    private final TypeAdapter<String> phoneAdapter;
    /**
     * Fallbacks for absent keys, all null until a setter runs. read copies them at its start, so
     * changing one affects only later reads.
     */
    private String defaultEmail = null;
    private String defaultCurrentPassword = null;
    private String defaultPassword = null;
    private String defaultName = null;
    private String defaultBirthday = null;
    private String defaultGender = null;
    private String defaultPhotoUrl = null;
    private String defaultCpf = null;
    private String defaultPhone = null;

    public GsonTypeAdapter(final Gson gson) {
      this.emailAdapter = gson.getAdapter(String.class);
      this.currentPasswordAdapter = gson.getAdapter(String.class);
      this.passwordAdapter = gson.getAdapter(String.class);
      this.nameAdapter = gson.getAdapter(String.class);
      this.birthdayAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(String.class);
      this.photoUrlAdapter = gson.getAdapter(String.class);
      this.cpfAdapter = gson.getAdapter(String.class);
      this.phoneAdapter = gson.getAdapter(String.class);
    }

    /**
     * Each setter returns this, so defaults can be chained right after construction.
     */
    public GsonTypeAdapter setDefaultEmail(final String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultCurrentPassword(final String defaultCurrentPassword) {
      this.defaultCurrentPassword = defaultCurrentPassword;
      return this;
    }

    public GsonTypeAdapter setDefaultPassword(final String defaultPassword) {
      this.defaultPassword = defaultPassword;
      return this;
    }

    public GsonTypeAdapter setDefaultName(final String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultBirthday(final String defaultBirthday) {
      this.defaultBirthday = defaultBirthday;
      return this;
    }

    public GsonTypeAdapter setDefaultGender(final String defaultGender) {
      this.defaultGender = defaultGender;
      return this;
    }

    public GsonTypeAdapter setDefaultPhotoUrl(final String defaultPhotoUrl) {
      this.defaultPhotoUrl = defaultPhotoUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultCpf(final String defaultCpf) {
      this.defaultCpf = defaultCpf;
      return this;
    }

    public GsonTypeAdapter setDefaultPhone(final String defaultPhone) {
      this.defaultPhone = defaultPhone;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final UserRequestBody object) throws IOException {
      // Null input produces a JSON null instead of an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      // The JSON key differs from the Java name here and for photo_url. read matches the same
      // literal keys.
      jsonWriter.name("current_password");
      currentPasswordAdapter.write(jsonWriter, object.currentPassword());
      jsonWriter.name("password");
      // Null fields, such as an unset password, reach the String adapter as null. The writer's
      // serializeNulls setting decides whether such keys are kept.
      passwordAdapter.write(jsonWriter, object.password());
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("birthday");
      birthdayAdapter.write(jsonWriter, object.birthday());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.gender());
      jsonWriter.name("photo_url");
      photoUrlAdapter.write(jsonWriter, object.photoUrl());
      jsonWriter.name("cpf");
      cpfAdapter.write(jsonWriter, object.cpf());
      jsonWriter.name("phone");
      phoneAdapter.write(jsonWriter, object.phone());
      jsonWriter.endObject();
    }

    @Override
    public UserRequestBody read(final JsonReader jsonReader) throws IOException {
      // The null token is consumed and null is returned, leaving the reader positioned after it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // For an input holding only a name key, name is replaced and the other eight fields keep
      // their defaults.
      String email = defaultEmail;
      String currentPassword = defaultCurrentPassword;
      String password = defaultPassword;
      String name = defaultName;
      String birthday = defaultBirthday;
      String gender = defaultGender;
      String photoUrl = defaultPhotoUrl;
      String cpf = defaultCpf;
      String phone = defaultPhone;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "email": {
            email = emailAdapter.read(jsonReader);
            break;
          }
          // The snake_case key maps back to currentPassword, mirroring write.
          case "current_password": {
            currentPassword = currentPasswordAdapter.read(jsonReader);
            break;
          }
          case "password": {
            password = passwordAdapter.read(jsonReader);
            break;
          }
          case "name": {
            name = nameAdapter.read(jsonReader);
            break;
          }
          case "birthday": {
            birthday = birthdayAdapter.read(jsonReader);
            break;
          }
          case "gender": {
            gender = genderAdapter.read(jsonReader);
            break;
          }
          case "photo_url": {
            photoUrl = photoUrlAdapter.read(jsonReader);
            break;
          }
          case "cpf": {
            cpf = cpfAdapter.read(jsonReader);
            break;
          }
          case "phone": {
            phone = phoneAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped, value and all. For a repeated key, the later value
          // overwrites the earlier one.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Argument order must match the constructor exactly, because the compiler cannot catch a
      // swap between String fields.
      return new AutoValue_UserRequestBody(
          email,
          currentPassword,
          password,
          name,
          birthday,
          gender,
          photoUrl,
          cpf,
          phone);
    }
  }
}
