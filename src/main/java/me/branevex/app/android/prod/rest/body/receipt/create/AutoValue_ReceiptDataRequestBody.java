/*
 * Concrete receipt URL holder plus its Gson adapter, which maps it to and from an object with a
 * single "url" key. read() starts from the configurable default URL, takes the last "url" value it
 * finds and skips every other key.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ReceiptDataRequestBody extends $AutoValue_ReceiptDataRequestBody {

  AutoValue_ReceiptDataRequestBody(
      String url) {
    super(url);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ReceiptDataRequestBody> {

    private final TypeAdapter<String> urlAdapter;
    /**
     * If no default is set, input lacking "url" reaches the constructor with null and fails with
     * NullPointerException.
     */
    private String defaultUrl = null;

    public GsonTypeAdapter(Gson gson) {
      this.urlAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultUrl(String defaultUrl) {
      this.defaultUrl = defaultUrl;
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void write(JsonWriter jsonWriter, ReceiptDataRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("url");
      urlAdapter.write(jsonWriter, object.url());
      jsonWriter.endObject();
    }

    @Override
    public ReceiptDataRequestBody read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and returned as a null body, so the reader stays positioned after
      // it.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String url = defaultUrl;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "url":
            url = urlAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ReceiptDataRequestBody(url);
    }
  }
}
