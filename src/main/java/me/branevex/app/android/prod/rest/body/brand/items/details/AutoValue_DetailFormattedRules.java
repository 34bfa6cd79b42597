package me.branevex.app.android.prod.rest.body.brand.items.details;

import com.google.gson.f;
import com.google.gson.s;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete class that the JSON adapter builds; it adds only the nested Gson adapter.
 */
final class AutoValue_DetailFormattedRules extends $AutoValue_DetailFormattedRules {

  AutoValue_DetailFormattedRules(
      String image,
      String title,
      String description) {
    super(image, title, description);
  }

  public static final class GsonTypeAdapter extends s<DetailFormattedRules> {
    private final s<String> imageAdapter;
    private final s<String> titleAdapter;
    private final s<String> descriptionAdapter;

    /**
     * Defaults start as null, so a JSON object missing a field makes the constructor throw unless
     * a default has been set.
     */
    private String defaultImage = null;
    private String defaultTitle = null;
    private String defaultDescription = null;

    public GsonTypeAdapter(f gson) {
      imageAdapter = gson.a(String.class);
      titleAdapter = gson.a(String.class);
      descriptionAdapter = gson.a(String.class);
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
      // A JSON null becomes a null result and does not create an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // Defaults are copied into locals so that one read never changes the adapter's configured
      // defaults.
      String defaultImage = this.defaultImage;
      String defaultTitle = this.defaultTitle;
      String defaultDescription = this.defaultDescription;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A repeated key overwrites the earlier value, so the last occurrence wins. An explicit
        // JSON null sets the field to null, which then fails in the constructor.
        switch (_name) {
          case "image": {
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
            // Unknown keys are skipped so that extra server fields do not break parsing.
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
