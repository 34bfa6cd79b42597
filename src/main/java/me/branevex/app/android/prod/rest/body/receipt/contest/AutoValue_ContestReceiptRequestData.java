/*
 * Concrete receipt-data class plus its Gson adapter, which writes an object with "id" and "url"
 * keys and reads one back with the keys in any order. The id and URL pass through Gson's own Long
 * and String adapters. The setters let a caller choose the values used for keys that are missing
 * from the input.
 */
package me.branevex.app.android.prod.rest.body.receipt.contest;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ContestReceiptRequestData extends $AutoValue_ContestReceiptRequestData {

  AutoValue_ContestReceiptRequestData(
      long receiptId,
      String photoUrl) {
    super(receiptId, photoUrl);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ContestReceiptRequestData> {

    private final TypeAdapter<Long> receiptIdAdapter;
    private final TypeAdapter<String> photoUrlAdapter;
    /**
     * These are the fallbacks read() uses for missing keys; with no setter called, an object
     * without "id" reads as id 0, and one without "url" reads with a null URL.
     */
    private long defaultReceiptId = 0L;
    private String defaultPhotoUrl = null;

    public GsonTypeAdapter(Gson gson) {
      this.receiptIdAdapter = gson.getAdapter(Long.class);
      this.photoUrlAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultReceiptId(long defaultReceiptId) {
      this.defaultReceiptId = defaultReceiptId;
      return this;
    }
    public GsonTypeAdapter setDefaultPhotoUrl(String defaultPhotoUrl) {
      this.defaultPhotoUrl = defaultPhotoUrl;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ContestReceiptRequestData object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // The primitive id is boxed to Long to match the Long adapter.
      receiptIdAdapter.write(jsonWriter, object.receiptId());
      jsonWriter.name("url");
      photoUrlAdapter.write(jsonWriter, object.photoUrl());
      jsonWriter.endObject();
    }

    @Override
    public ContestReceiptRequestData read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long receiptId = defaultReceiptId;
      String photoUrl = defaultPhotoUrl;
      // Reads name/value pairs until the object ends. The value of any unknown name is skipped, so
      // extra fields do not stop parsing, and a repeated name keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id":
            receiptId = receiptIdAdapter.read(jsonReader);
            break;
          case "url":
            photoUrl = photoUrlAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ContestReceiptRequestData(receiptId, photoUrl);
    }
  }
}
