/*
 * Binds StoreCityResponseBody to JSON through a Gson TypeAdapter. On write, the adapter emits the
 * keys name, state and default in that fixed order. On read, it accepts those keys in any order,
 * skips unknown ones, and fills absent keys from per-adapter defaults set by the chained setters.
 * The values then go to the constructor, which still rejects a null name or state.
 */
package me.branevex.app.android.prod.rest.body.store;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_StoreCityResponseBody extends $AutoValue_StoreCityResponseBody {

    /**
     * Passes the values straight to the parent constructor, which enforces the null checks.
     */
    AutoValue_StoreCityResponseBody(String name, String state, Boolean defaultSelection) {
        super(name, state, defaultSelection);
    }

    /**
     * The field adapters are fetched from Gson once, in the constructor, and reused for every read
     * and write.
     */
    public static final class GsonTypeAdapter extends TypeAdapter<StoreCityResponseBody> {
        private final TypeAdapter<String> nameAdapter;
        private final TypeAdapter<String> stateAdapter;
        private final TypeAdapter<Boolean> defaultSelectionAdapter;
        /**
         * These defaults start as null. Unless setDefaultName and setDefaultState are called, an
         * object missing "name" or "state" fails in the constructor.
         */
        private String defaultName = null;
        private String defaultState = null;
        private Boolean defaultDefaultSelection = null;

        public GsonTypeAdapter(Gson gson) {
            this.nameAdapter = gson.getAdapter(String.class);
            this.stateAdapter = gson.getAdapter(String.class);
            this.defaultSelectionAdapter = gson.getAdapter(Boolean.class);
        }

        /**
         * Each setter changes state shared by every later read on this adapter instance and
         * returns the adapter for chaining.
         */
        public GsonTypeAdapter setDefaultName(String defaultName) {
            this.defaultName = defaultName;
            return this;
        }

        public GsonTypeAdapter setDefaultState(String defaultState) {
            this.defaultState = defaultState;
            return this;
        }

        public GsonTypeAdapter setDefaultDefaultSelection(Boolean defaultDefaultSelection) {
            this.defaultDefaultSelection = defaultDefaultSelection;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, StoreCityResponseBody object) throws IOException {
            // A null body is written as JSON null, which read turns back into null.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("name");
            this.nameAdapter.write(jsonWriter, object.name());
            jsonWriter.name("state");
            this.stateAdapter.write(jsonWriter, object.state());
            jsonWriter.name("default");
            this.defaultSelectionAdapter.write(jsonWriter, object.defaultSelection());
            jsonWriter.endObject();
        }

        @Override
        public StoreCityResponseBody read(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null body, and nextNull consumes the token so the stream stays
            // aligned.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Locals start at the defaults, so a key absent from the JSON keeps its default. If a
            // key appears twice, the last value wins.
            String name = this.defaultName;
            String state = this.defaultState;
            Boolean defaultSelection = this.defaultDefaultSelection;
            while (jsonReader.hasNext()) {
                switch (jsonReader.nextName()) {
                    case "name":
                        name = this.nameAdapter.read(jsonReader);
                        break;
                    case "state":
                        state = this.stateAdapter.read(jsonReader);
                        break;
                    case "default":
                        defaultSelection = this.defaultSelectionAdapter.read(jsonReader);
                        break;
                    default:
                        // skipValue consumes the whole value of an unrecognised key, including
                        // nested objects, so the next nextName call lands on a name.
                        jsonReader.skipValue();
                        break;
                }
            }
            jsonReader.endObject();
            // An explicit JSON null for name or state reaches the constructor as null and throws
            // there.
            return new AutoValue_StoreCityResponseBody(name, state, defaultSelection);
        }
    }
}
