/*
 * Converts BrandCategoryResponse to and from JSON for Gson through a nested adapter that writes
 * and reads the keys id, title and image. Defaults start null and can be changed through chained
 * setters. read starts each field from its default, and the constructor then rejects any field
 * that is still null.
 */
package me.branevex.app.android.prod.rest.body.brand;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_BrandCategoryResponse extends $AutoValue_BrandCategoryResponse {

  AutoValue_BrandCategoryResponse(
      String id,
      String title,
      String image) {
    super(id, title, image);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BrandCategoryResponse> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> imageAdapter;
    /**
     * While these stay null, JSON missing any of the three keys makes read throw
     * NullPointerException once it builds the object.
     */
    private String defaultId = null;
    private String defaultTitle = null;
    private String defaultImage = null;

    public GsonTypeAdapter(Gson gson) {
      idAdapter = gson.getAdapter(String.class);
      titleAdapter = gson.getAdapter(String.class);
      imageAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultId(String defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultTitle(String defaultTitle) {
      this.defaultTitle = defaultTitle;
      return this;
    }

    public GsonTypeAdapter setDefaultImage(String defaultImage) {
      this.defaultImage = defaultImage;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, BrandCategoryResponse object) throws IOException {
      // A null object is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("image");
      imageAdapter.write(jsonWriter, object.image());
      jsonWriter.endObject();
    }

    @Override
    public BrandCategoryResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and returns null without building an object.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = defaultId;
      String title = defaultTitle;
      String image = defaultImage;
      // Keys may come in any order, and a repeated key keeps its last value.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "title": {
            title = titleAdapter.read(jsonReader);
            break;
          }
          case "image": {
            image = imageAdapter.read(jsonReader);
            break;
          }
          // Any other key is skipped together with its whole value.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // Throws NullPointerException naming the first null field, checked in the order id, title,
      // image. For example, {"title":"x"} with no defaults set fails on id.
      return new AutoValue_BrandCategoryResponse(id, title, image);
    }
  }

}
