/*
 * Concrete ForbiddenResponseBody plus a Gson adapter for it. Writing emits one forbidden field.
 * Reading starts from a default flag, false unless setDefaultForbidden changed it, and takes the
 * value of a forbidden key when one is present. It skips every other key and then builds the
 * immutable result.
 */
package me.branevex.app.android.prod.rest.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ForbiddenResponseBody extends $AutoValue_ForbiddenResponseBody {

    AutoValue_ForbiddenResponseBody(boolean forbidden) {
        super(forbidden);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ForbiddenResponseBody> {
        private final TypeAdapter<Boolean> forbiddenAdapter;
        /**
         * Applies only to objects with no forbidden key, so {} reads as false unless another
         * default is set.
         */
        private boolean defaultForbidden = false;

        public GsonTypeAdapter(Gson gson) {
            this.forbiddenAdapter = gson.getAdapter(Boolean.class);
        }

        public GsonTypeAdapter setDefaultForbidden(boolean defaultForbidden) {
            this.defaultForbidden = defaultForbidden;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, ForbiddenResponseBody object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("forbidden");
            forbiddenAdapter.write(jsonWriter, object.forbidden());
            jsonWriter.endObject();
        }

        @Override
        public ForbiddenResponseBody read(JsonReader jsonReader) throws IOException {
            // JSON null at the top gives a null body rather than an object with the default flag.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean defaultForbidden = this.defaultForbidden;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "forbidden": {
                        // The Boolean adapter returns null for a JSON null here, and unboxing that
                        // into the primitive throws NullPointerException.
                        defaultForbidden = forbiddenAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        // Unknown keys are skipped along with their whole value, nested objects
                        // included, so extra fields do not break reading.
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_ForbiddenResponseBody(defaultForbidden);
        }
    }

}
