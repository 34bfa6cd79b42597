/*
 * Models the reply to a receipt extraction request: success and confirmation flags plus a data
 * section, read from and written to JSON under the keys success, confirmation and data. The nested
 * Gson adapter handles the flags itself and passes the data object to the adapter Gson supplies
 * for ExtractionDataResponseBody, which holds the values group and its items. Missing keys fall
 * back to per-adapter defaults: false for both flags and null for data.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ReceiptExtractResponseBody extends $AutoValue_ReceiptExtractResponseBody {

  AutoValue_ReceiptExtractResponseBody(
      final boolean success,
      final boolean confirmation,
      final ExtractionDataResponseBody data) {
    super(success, confirmation, data);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ReceiptExtractResponseBody> {

    private final TypeAdapter<Boolean> successAdapter;
    private final TypeAdapter<Boolean> confirmationAdapter;
    private final TypeAdapter<ExtractionDataResponseBody> dataAdapter;
    private boolean defaultSuccess = false;
    private boolean defaultConfirmation = false;
    /**
     * With this null default, a reply that omits data yields null from data(), so callers should
     * check it before use.
     */
    private ExtractionDataResponseBody defaultData = null;

    public GsonTypeAdapter(final Gson gson) {
      this.successAdapter = gson.getAdapter(Boolean.class);
      this.confirmationAdapter = gson.getAdapter(Boolean.class);
      this.dataAdapter = gson.getAdapter(ExtractionDataResponseBody.class);
    }

    public GsonTypeAdapter setDefaultSuccess(final boolean defaults) {
      this.defaultSuccess = defaults;
      return this;
    }

    public GsonTypeAdapter setDefaultConfirmation(final boolean defaults) {
      this.defaultConfirmation = defaults;
      return this;
    }

    public GsonTypeAdapter setDefaultData(final ExtractionDataResponseBody defaults) {
      this.defaultData = defaults;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ReceiptExtractResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("success");
      // The primitive flags are boxed for the Boolean adapter, so they are always written as true
      // or false.
      successAdapter.write(jsonWriter, object.success());
      jsonWriter.name("confirmation");
      confirmationAdapter.write(jsonWriter, object.confirmation());
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.endObject();
    }

    @Override
    public ReceiptExtractResponseBody read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean success = defaultSuccess;
      boolean confirmation = defaultConfirmation;
      ExtractionDataResponseBody data = defaultData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "success": {
            // A JSON null for either flag causes a NullPointerException when unboxed, while a
            // missing key keeps the default instead.
            success = successAdapter.read(jsonReader);
            break;
          }

          case "confirmation": {
            confirmation = confirmationAdapter.read(jsonReader);
            break;
          }

          case "data": {
            // The delegated adapter parses the whole data object, including its nested values and
            // items, before the loop moves on to the next key.
            data = dataAdapter.read(jsonReader);
            break;
          }

          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ReceiptExtractResponseBody(success, confirmation, data);
    }
  }
}
