/*
 * Concrete DetailFormattedRules plus a Gson TypeAdapter that converts it to and from a JSON object
 * with the keys image, title and description. read starts each field from a default set through
 * the chained setters, overwrites it with any matching key, skips unknown keys, and then passes
 * the three values to the constructor, whose null checks reject any field still null. write emits
 * the same three keys in a fixed order.
 */
package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_DetailFormattedRules extends $AutoValue_DetailFormattedRules {

  AutoValue_DetailFormattedRules(
      String image,
      String title,
      String description) {
    super(image, title, description);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<DetailFormattedRules> {
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;

    /**
     * Defaults start as null, so a key missing from the JSON makes read throw NullPointerException
     * unless a setter supplied a value.
     */
    private String defaultImage = null;
    private String defaultTitle = null;
    private String defaultDescription = null;

    public GsonTypeAdapter(Gson gson) {
      imageAdapter = gson.getAdapter(String.class);
      titleAdapter = gson.getAdapter(String.class);
      descriptionAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultImage(String defaultImage) {
      this.defaultImage = defaultImage;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, DetailFormattedRules object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("image");
      imageAdapter.write(jsonWriter, object.image());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.endObject();
    }

    @Override
    public DetailFormattedRules read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Copies the defaults into locals so each read starts fresh and parsing never changes the
      // adapter's own fields.
      String defaultImage = this.defaultImage;
      String defaultTitle = this.defaultTitle;
      String defaultDescription = this.defaultDescription;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "image": {
            // A JSON null here also yields null, and if the key repeats, the last value wins.
            defaultImage = imageAdapter.read(jsonReader);
            break;
          }
          case "title": {
            defaultTitle = titleAdapter.read(jsonReader);
            break;
          }
          case "description": {
            defaultDescription = descriptionAdapter.read(jsonReader);
            break;
          }
          default: {
            // Unknown keys are consumed along with their whole value, nested objects included, so
            // the reader is positioned at the next name.
            jsonReader.skipValue();
            break;
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_DetailFormattedRules(
          defaultImage,
          defaultTitle,
          defaultDescription
      );
    }
  }

}
