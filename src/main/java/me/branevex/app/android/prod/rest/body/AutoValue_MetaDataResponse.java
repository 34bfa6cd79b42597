/*
 * Concrete MetaDataResponse plus a Gson adapter that maps it to a JSON object holding a single
 * meta object. The nested value is read and written by the adapter Gson returns for MetaDataItems,
 * so its field names and defaults come from there. This adapter only finds the meta key, skips the
 * rest and builds the result.
 */
package me.branevex.app.android.prod.rest.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_MetaDataResponse extends $AutoValue_MetaDataResponse {

    AutoValue_MetaDataResponse(MetaDataItems metadata) {
        super(metadata);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<MetaDataResponse> {
        private final TypeAdapter<MetaDataItems> metadataAdapter;
        /**
         * Used only when no meta key appears; if this stays null, such input fails in the
         * constructor with NullPointerException.
         */
        private MetaDataItems defaultMetadata = null;

        public GsonTypeAdapter(Gson gson) {
            this.metadataAdapter = gson.getAdapter(MetaDataItems.class);
        }

        public GsonTypeAdapter setDefaultMetadata(MetaDataItems defaultMetadata) {
            this.defaultMetadata = defaultMetadata;
            return this;
        }

        @Override
        public void write(JsonWriter jsonWriter, MetaDataResponse object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("meta");
            metadataAdapter.write(jsonWriter, object.metadata());
            jsonWriter.endObject();
        }

        @Override
        public MetaDataResponse read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            MetaDataItems defaultMetadata = this.defaultMetadata;
            while (jsonReader.hasNext()) {
                String _name = jsonReader.nextName();
                switch (_name) {
                    case "meta": {
                        // If the nested adapter returns null for a JSON null, the constructor
                        // rejects that as well.
                        defaultMetadata = metadataAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                        break;
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_MetaDataResponse(defaultMetadata);
        }
    }

}
