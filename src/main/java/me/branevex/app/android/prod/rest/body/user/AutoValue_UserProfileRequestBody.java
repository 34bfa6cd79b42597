/*
 * Immutable wrapper holding one UserRequestBody, plus a Gson TypeAdapter that maps it to a JSON
 * object with a single user key. The content under that key is handled by gson's adapter for
 * UserRequestBody.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserProfileRequestBody extends $AutoValue_UserProfileRequestBody {

  AutoValue_UserProfileRequestBody(
      final UserRequestBody user) {
    super(user);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UserProfileRequestBody> {

    private final TypeAdapter<UserRequestBody> userAdapter;
    /**
     * Returned as user when the input object lacks a user key, so an empty object reads as a
     * wrapper holding null.
     */
    private UserRequestBody defaultUser = null;

    public GsonTypeAdapter(final Gson gson) {
      this.userAdapter = gson.getAdapter(UserRequestBody.class);
    }

    public GsonTypeAdapter setDefaultUser(final UserRequestBody defaultUser) {
      this.defaultUser = defaultUser;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final UserProfileRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("user");
      // The delegate writes the nested body, and a null user is handed to it as is.
      userAdapter.write(jsonWriter, object.user());
      jsonWriter.endObject();
    }

    @Override
    public UserProfileRequestBody read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      UserRequestBody user = defaultUser;
      while (jsonReader.hasNext()) {
        final String _name = jsonReader.nextName();
        switch (_name) {
          case "user": {
            user = userAdapter.read(jsonReader);
            break;
          }
          // Every key other than user is skipped, so an input with an extra key beside user still
          // parses.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserProfileRequestBody(user);
    }
  }
}
