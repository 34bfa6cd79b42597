/*
 * Builds the JSON body for a receipt extraction request, carrying an image URL and an attempt
 * count under the keys image_url and attempts. Instances come from
 * ReceiptExtractRequestBody.create. The nested Gson adapter writes both keys in that order, and it
 * can also read such a body back, using configurable defaults for missing keys.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ReceiptExtractRequestBody extends $AutoValue_ReceiptExtractRequestBody {

  AutoValue_ReceiptExtractRequestBody(
      final String imageUrl,
      final int attempts) {
    super(imageUrl, attempts);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ReceiptExtractRequestBody> {

    private final TypeAdapter<String> imageUrlAdapter;
    private final TypeAdapter<Integer> attemptsAdapter;
    private String defaultImageUrl = null;
    /**
     * Zero attempts is used for a body whose attempts key is absent, unless setDefaultAttempts
     * changes it first.
     */
    private int defaultAttempts = 0;

    public GsonTypeAdapter(final Gson gson) {
      this.imageUrlAdapter = gson.getAdapter(String.class);
      this.attemptsAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultImageUrl(final String defaults) {
      this.defaultImageUrl = defaults;
      return this;
    }

    public GsonTypeAdapter setDefaultAttempts(final int defaults) {
      this.defaultAttempts = defaults;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ReceiptExtractRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("image_url");
      imageUrlAdapter.write(jsonWriter, object.imageUrl());
      jsonWriter.name("attempts");
      // The int is boxed to Integer for the adapter, so attempts is always written as a number and
      // never as null.
      attemptsAdapter.write(jsonWriter, object.attempts());
      jsonWriter.endObject();
    }

    @Override
    public ReceiptExtractRequestBody read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String imageUrl = defaultImageUrl;
      int attempts = defaultAttempts;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "image_url": {
            imageUrl = imageUrlAdapter.read(jsonReader);
            break;
          }

          case "attempts": {
            // A JSON null here causes a NullPointerException when unboxed, and a number that is
            // not an integer, such as 1.5, makes Gson's Integer adapter throw a
            // JsonSyntaxException.
            attempts = attemptsAdapter.read(jsonReader);
            break;
          }

          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ReceiptExtractRequestBody(imageUrl, attempts);
    }
  }
}
