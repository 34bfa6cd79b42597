/*
 * Reads and writes the JSON form of a redeem reply, with the keys "created_at", "id" and
 * "validation_code". GsonTypeAdapter takes Gson's String and Long adapters at construction. read
 * starts from the configured defaults and overwrites the value for each known key in whatever
 * order the keys appear. It skips all other keys and builds the result through the constructor
 * chain, which insists on a non-null createdAt.
 */
package me.branevex.app.android.prod.rest.body.redeem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RedeemResponseBody extends $AutoValue_RedeemResponseBody {

    AutoValue_RedeemResponseBody(
            final String createdAt,
            final long id,
            final String validationCode) {
        super(createdAt, id, validationCode);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RedeemResponseBody> {
        private final TypeAdapter<String> createdAtAdapter;
        private final TypeAdapter<Long> idAdapter;
        private final TypeAdapter<String> validationCodeAdapter;
        /**
         * The default is null, and the constructor rejects a null createdAt. So JSON without
         * "created_at" fails with NullPointerException unless a default is set here first.
         */
        private String defaultCreatedAt = null;
        /**
         * A missing "id" key yields 0, since the primitive id cannot be null.
         */
        private long defaultId = 0L;
        private String defaultValidationCode = null;

        public GsonTypeAdapter(Gson gson) {
            this.createdAtAdapter = gson.getAdapter(String.class);
            this.idAdapter = gson.getAdapter(Long.class);
            this.validationCodeAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultCreatedAt(String defaultCreatedAt) {
            this.defaultCreatedAt = defaultCreatedAt;
            return this;
        }

        public GsonTypeAdapter setDefaultId(long defaultId) {
            this.defaultId = defaultId;
            return this;
        }

        public GsonTypeAdapter setDefaultValidationCode(String defaultValidationCode) {
            this.defaultValidationCode = defaultValidationCode;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final RedeemResponseBody object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("created_at");
            this.createdAtAdapter.write(jsonWriter, object.createdAt());
            jsonWriter.name("id");
            // object.id() is a primitive long, boxed to Long for the adapter, so it is always
            // written as a number and never as null.
            this.idAdapter.write(jsonWriter, object.id());
            jsonWriter.name("validation_code");
            this.validationCodeAdapter.write(jsonWriter, object.validationCode());
            jsonWriter.endObject();
        }

        @Override
        public RedeemResponseBody read(final JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Example: {"id":7,"created_at":"x"} with no defaults set gives createdAt "x", id 7
            // and a null validationCode, which the constructor accepts.
            String createdAt = this.defaultCreatedAt;
            long id = this.defaultId;
            String validationCode = this.defaultValidationCode;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "created_at": {
                        createdAt = this.createdAtAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        id = this.idAdapter.read(jsonReader);
                        break;
                    }
                    case "validation_code": {
                        validationCode = this.validationCodeAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key has its value skipped whole, nested content included, so the
                    // next nextName call lands on a name.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RedeemResponseBody(createdAt, id, validationCode);
        }
    }
}
