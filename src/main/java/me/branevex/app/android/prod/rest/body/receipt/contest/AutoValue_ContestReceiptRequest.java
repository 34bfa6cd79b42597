/*
 * Concrete request class plus its Gson adapter, which turns a request into an object of the form
 * {"receipt": {...}} and reads it back. The nested data is handled by whatever adapter the
 * supplied Gson returns for ContestReceiptRequestData, so that Gson must be able to supply one.
 */
package me.branevex.app.android.prod.rest.body.receipt.contest;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ContestReceiptRequest extends $AutoValue_ContestReceiptRequest {

  AutoValue_ContestReceiptRequest(
      ContestReceiptRequestData requestData) {
    super(requestData);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContestReceiptRequest> {

    private final TypeAdapter<ContestReceiptRequestData> requestDataAdapter;
    /**
     * Used by read() when the "receipt" key is absent; if it is left null, an absent key makes the
     * constructor throw NullPointerException.
     */
    private ContestReceiptRequestData defaultRequestData = null;

    public GsonTypeAdapter(Gson gson) {
      this.requestDataAdapter = gson.getAdapter(ContestReceiptRequestData.class);
    }
    public GsonTypeAdapter setDefaultRequestData(ContestReceiptRequestData defaultRequestData) {
      this.defaultRequestData = defaultRequestData;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ContestReceiptRequest object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("receipt");
      requestDataAdapter.write(jsonWriter, object.requestData());
      jsonWriter.endObject();
    }

    @Override
    public ContestReceiptRequest read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Starts from the default so that an absent key keeps it; unknown keys are skipped below,
      // and a repeated "receipt" key keeps its last value.
      ContestReceiptRequestData requestData = defaultRequestData;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "receipt":
            requestData = requestDataAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ContestReceiptRequest(requestData);
    }
  }
}
