/*
 * Converts a RedeemRequestBody to and from a JSON object that holds one "redeem_password" string.
 * GsonTypeAdapter takes Gson's String adapter at construction. write emits the single key, and
 * read collects it while skipping any other keys. The constructor chain refuses a null password.
 * So a JSON null under "redeem_password" always throws NullPointerException, and so does a missing
 * key unless setDefaultRedeemPassword supplied a value first.
 */
package me.branevex.app.android.prod.rest.body.redeem;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_RedeemRequestBody extends $AutoValue_RedeemRequestBody {

    AutoValue_RedeemRequestBody(
            final String redeemPassword) {
        super(redeemPassword);
    }

    public static final class GsonTypeAdapter extends TypeAdapter<RedeemRequestBody> {
        private final TypeAdapter<String> redeemPasswordAdapter;
        /**
         * This starts as null, so a default must be set before read can accept JSON that lacks the
         * key.
         */
        private String defaultRedeemPassword = null;

        public GsonTypeAdapter(Gson gson) {
            this.redeemPasswordAdapter = gson.getAdapter(String.class);
        }

        public GsonTypeAdapter setDefaultRedeemPassword(String defaultRedeemPassword) {
            this.defaultRedeemPassword = defaultRedeemPassword;
            return this;
        }

        @Override
        public void write(final JsonWriter jsonWriter, final RedeemRequestBody object) throws IOException {
            // A null body is written as JSON null rather than as an empty object.
            if (object == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            jsonWriter.name("redeem_password");
            this.redeemPasswordAdapter.write(jsonWriter, object.redeemPassword());
            jsonWriter.endObject();
        }

        @Override
        public RedeemRequestBody read(final JsonReader jsonReader) throws IOException {
            // A JSON null body is consumed, and null is returned without reaching the
            // constructor's null check.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            String redeemPassword = this.defaultRedeemPassword;
            while (jsonReader.hasNext()) {
                final String _name = jsonReader.nextName();
                switch (_name) {
                    case "redeem_password": {
                        redeemPassword = this.redeemPasswordAdapter.read(jsonReader);
                        break;
                    }
                    default: {
                        jsonReader.skipValue();
                    }
                }
            }
            jsonReader.endObject();
            return new AutoValue_RedeemRequestBody(redeemPassword);
        }
    }
}
