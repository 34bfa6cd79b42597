/*
 * Adds JSON reading and writing to the registration body through a Gson TypeAdapter. The adapter
 * gets a String adapter from Gson for each string property and a Boolean adapter for the flag.
 * write emits all nine properties under fixed keys. read fills locals from matching keys and then
 * calls the constructor. Each local starts from a per-adapter default that the setDefault methods
 * change, so those setters affect only reads made after them, on that adapter instance.
 */
package me.branevex.app.android.prod.rest.body.registrations;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The concrete type created by build() and by read; it only forwards to the superclass
 * constructor, which does the null checks.
 */
final class AutoValue_UserRegisterRequestBody extends $AutoValue_UserRegisterRequestBody {
  AutoValue_UserRegisterRequestBody(
      String name,
      String email,
      String phoneNumber,
      String birthday,
      String password,
      String cpf,
      String gender,
      boolean useTermsAccepted,
      String facebookOAuthToken) {
    super(name, email, phoneNumber, birthday, password, cpf, gender, useTermsAccepted, facebookOAuthToken);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserRegisterRequestBody> {
    private final TypeAdapter<String> nameAdapter;
    private final TypeAdapter<String> emailAdapter;
    private final TypeAdapter<String> phoneNumberAdapter;
    private final TypeAdapter<String> birthdayAdapter;
    private final TypeAdapter<String> passwordAdapter;
    private final TypeAdapter<String> cpfAdapter;
    private final TypeAdapter<String> genderAdapter;
    private final TypeAdapter<Boolean> useTermsAcceptedAdapter;
    private final TypeAdapter<String> facebookOAuthTokenAdapter;
    /**
     * Defaults stand in for keys absent from the JSON. Left null, a missing required key makes
     * read throw NullPointerException from the constructor; an object without "cpf" fails with
     * "Null cpf".
     */
    private String defaultName = null;
    private String defaultEmail = null;
    private String defaultPhoneNumber = null;
    private String defaultBirthday = null;
    private String defaultPassword = null;
    private String defaultCpf = null;
    private String defaultGender = null;
    /**
     * Used when the JSON has no "terms" key.
     */
    private boolean defaultUseTermsAccepted = false;
    private String defaultFacebookOAuthToken = null;

    public GsonTypeAdapter(Gson gson) {
      this.nameAdapter = gson.getAdapter(String.class);
      this.emailAdapter = gson.getAdapter(String.class);
      this.phoneNumberAdapter = gson.getAdapter(String.class);
      this.birthdayAdapter = gson.getAdapter(String.class);
      this.passwordAdapter = gson.getAdapter(String.class);
      this.cpfAdapter = gson.getAdapter(String.class);
      this.genderAdapter = gson.getAdapter(String.class);
      this.useTermsAcceptedAdapter = gson.getAdapter(Boolean.class);
      this.facebookOAuthTokenAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this, so several defaults can be set in one chain on the same adapter.
     */
    public GsonTypeAdapter setDefaultName(String defaultName) {
      this.defaultName = defaultName;
      return this;
    }

    public GsonTypeAdapter setDefaultEmail(String defaultEmail) {
      this.defaultEmail = defaultEmail;
      return this;
    }

    public GsonTypeAdapter setDefaultPhoneNumber(String defaultPhoneNumber) {
      this.defaultPhoneNumber = defaultPhoneNumber;
      return this;
    }

    public GsonTypeAdapter setDefaultBirthday(String defaultBirthday) {
      this.defaultBirthday = defaultBirthday;
      return this;
    }

    public GsonTypeAdapter setDefaultPassword(String defaultPassword) {
      this.defaultPassword = defaultPassword;
      return this;
    }

    public GsonTypeAdapter setDefaultCpf(String defaultCpf) {
      this.defaultCpf = defaultCpf;
      return this;
    }

    public GsonTypeAdapter setDefaultGender(String defaultGender) {
      this.defaultGender = defaultGender;
      return this;
    }

    public GsonTypeAdapter setDefaultUseTermsAccepted(boolean defaultUseTermsAccepted) {
      this.defaultUseTermsAccepted = defaultUseTermsAccepted;
      return this;
    }

    public GsonTypeAdapter setDefaultFacebookOAuthToken(String defaultFacebookOAuthToken) {
      this.defaultFacebookOAuthToken = defaultFacebookOAuthToken;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, UserRegisterRequestBody object) throws IOException {
      // A null body is written as JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Every key is written, including oauth_access_token when it is null; whether a null member
      // appears in the output depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      // These keys must match the ones read below; phone, terms and oauth_access_token differ from
      // the property names.
      jsonWriter.name("name");
      nameAdapter.write(jsonWriter, object.name());
      jsonWriter.name("email");
      emailAdapter.write(jsonWriter, object.email());
      jsonWriter.name("phone");
      phoneNumberAdapter.write(jsonWriter, object.phoneNumber());
      jsonWriter.name("birthday");
      birthdayAdapter.write(jsonWriter, object.birthday());
      jsonWriter.name("password");
      passwordAdapter.write(jsonWriter, object.password());
      jsonWriter.name("cpf");
      cpfAdapter.write(jsonWriter, object.cpf());
      jsonWriter.name("gender");
      genderAdapter.write(jsonWriter, object.gender());
      jsonWriter.name("terms");
      useTermsAcceptedAdapter.write(jsonWriter, object.useTermsAccepted());
      jsonWriter.name("oauth_access_token");
      facebookOAuthTokenAdapter.write(jsonWriter, object.facebookOAuthToken());
      jsonWriter.endObject();
    }

    @Override
    public UserRegisterRequestBody read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields a null body.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String name = defaultName;
      String email = defaultEmail;
      String phoneNumber = defaultPhoneNumber;
      String birthday = defaultBirthday;
      String password = defaultPassword;
      String cpf = defaultCpf;
      String gender = defaultGender;
      boolean useTermsAccepted = defaultUseTermsAccepted;
      String facebookOAuthToken = defaultFacebookOAuthToken;
      // A repeated key overwrites the earlier value, so the last occurrence wins.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (_name.equals("name")) {
          name = nameAdapter.read(jsonReader);
        }
        else if (_name.equals("email")) {
          email = emailAdapter.read(jsonReader);
        }
        else if (_name.equals("phone")) {
          phoneNumber = phoneNumberAdapter.read(jsonReader);
        }
        else if (_name.equals("birthday")) {
          birthday = birthdayAdapter.read(jsonReader);
        }
        else if (_name.equals("password")) {
          password = passwordAdapter.read(jsonReader);
        }
        else if (_name.equals("cpf")) {
          cpf = cpfAdapter.read(jsonReader);
        }
        else if (_name.equals("gender")) {
          gender = genderAdapter.read(jsonReader);
        }
        else if (_name.equals("terms")) {
          useTermsAccepted = useTermsAcceptedAdapter.read(jsonReader);
        }
        else if (_name.equals("oauth_access_token")) {
          facebookOAuthToken = facebookOAuthTokenAdapter.read(jsonReader);
        }
        else {
          // Unknown keys are skipped together with their whole value, nested objects included, so
          // extra fields do not stop parsing.
          jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // read does no validation of its own; required values are checked only in this constructor
      // call.
      return new AutoValue_UserRegisterRequestBody(name, email, phoneNumber, birthday, password, cpf, gender, useTermsAccepted, facebookOAuthToken);
    }
  }

}
