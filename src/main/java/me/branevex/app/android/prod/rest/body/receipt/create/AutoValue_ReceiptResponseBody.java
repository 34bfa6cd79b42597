/*
 * Converts a receipt-creation reply between JSON and ReceiptResponseBody values. The nested
 * GsonTypeAdapter writes an object with a "success" flag and an "id" number, and reads such an
 * object back into a new AutoValue_ReceiptResponseBody. It fetches Gson's Boolean and Long
 * adapters once, in its constructor, and reuses them on every call. Defaults given through the
 * chained setters seed each later read.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ReceiptResponseBody extends $AutoValue_ReceiptResponseBody {

    AutoValue_ReceiptResponseBody(
            final boolean success,
            final Long receiptId) {
        super(success, receiptId);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<ReceiptResponseBody> {
        private final TypeAdapter<Boolean> successAdapter;
        private final TypeAdapter<Long> receiptIdAdapter;
        /**
         * These are the seed values for read. A missing "success" key yields false, and a missing
         * "id" key yields a null receiptId, unless the setters below replace them.
         */
        private boolean defaultSuccess = false;
        private Long defaultReceiptId = null;

        public GsonTypeAdapter(Gson gson) {
            this.successAdapter = gson.getAdapter(Boolean.class);
            this.receiptIdAdapter = gson.getAdapter(Long.class);
        }

        public GsonTypeAdapter setDefaultSuccess(boolean defaultSuccess) {
            this.defaultSuccess = defaultSuccess;
            return this;
        }

        public GsonTypeAdapter setDefaultReceiptId(Long defaultReceiptId) {
            this.defaultReceiptId = defaultReceiptId;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final ReceiptResponseBody object) throws IOException {
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("success");
            this.successAdapter.write(jsonWriter, object.success());
            // The key is "id", not the accessor name receiptId, which matches the @SerializedName
            // on ReceiptResponseBody. read looks for the same literal, so the two must change
            // together.
            jsonWriter.name("id");
            this.receiptIdAdapter.write(jsonWriter, object.receiptId());
            jsonWriter.endObject();
        }

        @Override
        public ReceiptResponseBody read(final JsonReader jsonReader) throws IOException {
            // A JSON null is consumed so the reader moves past it, and null is returned instead of
            // an object.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            boolean success = this.defaultSuccess;
            Long receiptId = this.defaultReceiptId;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "success": {
                        success = this.successAdapter.read(jsonReader);
                        break;
                    }
                    case "id": {
                        receiptId = this.receiptIdAdapter.read(jsonReader);
                        break;
                    }
                    // An unknown key has its whole value skipped, nested content included, so
                    // extra fields don't break parsing.
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            // For {"success":true,"id":12} the loop sets both fields, giving true and 12. For {}
            // the result keeps the defaults false and null.
            return new AutoValue_ReceiptResponseBody(success, receiptId);
        }
    }
}
