/*
 * Concrete EmptyRequestBody plus a Gson adapter that writes it as a one-field object and reads it
 * back. The adapter fetches Gson's String adapter once. Each read starts from an optional default
 * userId, replaces it when a userId key appears and ignores other keys. It then builds the value,
 * whose constructor rejects a null userId.
 */
package me.branevex.app.android.prod.rest.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_EmptyRequestBody extends $AutoValue_EmptyRequestBody {

    AutoValue_EmptyRequestBody(String userId) {
        super(userId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<EmptyRequestBody> {
        private final TypeAdapter<String> userIdAdapter;
        /**
         * Used when the JSON has no userId key; if this stays null, such input ends in
         * NullPointerException from the constructor.
         */
        private String defaultUserId = null;

        public GsonTypeAdapter(Gson gson) {
            this.userIdAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultUserId(String defaultUserId) {
            this.defaultUserId = defaultUserId;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, EmptyRequestBody object) throws IOException {
            // A null object becomes JSON null, which read turns back into a null result.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("userId");
            userIdAdapter.write(jsonWriter, object.userId());
            jsonWriter.endObject();
        }

        @Override
        public EmptyRequestBody read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Copied to a local so a read never changes the adapter's default for later reads;
            // {"userId":"u1","x":5} gives userId u1 and skips x.
            String defaultUserId = this.defaultUserId;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "userId": {
                        defaultUserId = userIdAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_EmptyRequestBody(defaultUserId);
        }
    }

}
