/*
 * Converts BrandItemsResponseBody to and from a JSON object with the keys "type" and "details".
 * The nested details value is handed to whatever adapter the given Gson returns for
 * BrandItemDetailsBody, so its key mapping comes from there. The outer adapter handles only the
 * two keys, the defaults and the null token.
 */
package me.branevex.app.android.prod.rest.body.brand.items;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BrandItemsResponseBody extends $AutoValue_BrandItemsResponseBody {

  AutoValue_BrandItemsResponseBody(
      String type,
      BrandItemDetailsBody details) {
    super(type, details);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BrandItemsResponseBody> {

    private final TypeAdapter<String> typeAdapter;
    private final TypeAdapter<BrandItemDetailsBody> detailsAdapter;

    /**
     * These are the defaults for absent keys. While both stay null, an object missing either key
     * makes the constructor throw NullPointerException.
     */
    private String defaultType = null;
    private BrandItemDetailsBody defaultDetails = null;

    public GsonTypeAdapter(Gson gson) {
      this.typeAdapter = gson.getAdapter(String.class);
      this.detailsAdapter = gson.getAdapter(BrandItemDetailsBody.class);
    }

    public GsonTypeAdapter setDefaultType(String defaultType) {
      this.defaultType = defaultType;
      return this;
    }

    public GsonTypeAdapter setDefaultDetails(BrandItemDetailsBody defaultDetails) {
      this.defaultDetails = defaultDetails;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BrandItemsResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("type");
      typeAdapter.write(jsonWriter, object.type());
      jsonWriter.name("details");
      detailsAdapter.write(jsonWriter, object.details());
      jsonWriter.endObject();
    }

    @Override
    public BrandItemsResponseBody read(JsonReader jsonReader) throws IOException {
      // A JSON null response body is read as null, and its token is consumed.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String type = defaultType;
      BrandItemDetailsBody details = defaultDetails;
      while (jsonReader.hasNext()) {
        String jsonName = jsonReader.nextName();
        switch (jsonName) {
          case "type": {
            type = typeAdapter.read(jsonReader);
            break;
          }
          case "details": {
            // A JSON null here sets details to null, which the constructor then rejects.
            details = detailsAdapter.read(jsonReader);
            break;
          }
          default: {
            // Any other key is skipped, so extra fields in the response are ignored.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // For {"type":"item","details":{...}}, the result wraps the parsed details with type "item".
      return new AutoValue_BrandItemsResponseBody(
          type,
          details);
    }
  }

}
