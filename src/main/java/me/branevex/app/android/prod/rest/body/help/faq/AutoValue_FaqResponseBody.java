/*
 * Holds the FAQ response value and a Gson TypeAdapter that maps it to and from a JSON object with
 * "version" and "categories" keys. FaqResponseBody.typeAdapter hands this adapter to Gson. The
 * constructor asks the Gson instance once for a Long adapter and a list adapter. Each read starts
 * from the configurable defaults, replaces any field whose key appears in the stream, and passes
 * the pair to the constructor. Category elements are handled by whatever adapter Gson returns for
 * CategoryFaqResponseBody.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

final class AutoValue_FaqResponseBody extends $AutoValue_FaqResponseBody {
  AutoValue_FaqResponseBody(
      final long version,
      final List<CategoryFaqResponseBody> categories) {
    super(version, categories);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FaqResponseBody> {

    private final TypeAdapter<Long> versionAdapter;
    private final TypeAdapter<List<CategoryFaqResponseBody>> categoriesAdapter;
    private long defaultVersion = 0L;
    /**
     * Used when the "categories" key is absent; the shared list from Collections.emptyList()
     * cannot be modified, so callers cannot add to it.
     */
    private List<CategoryFaqResponseBody> defaultCategories = Collections.emptyList();

    public GsonTypeAdapter(Gson gson) {
      this.versionAdapter = gson.getAdapter(Long.class);
      // The anonymous TypeToken subclass keeps the generic element type, so Gson resolves a list
      // adapter for CategoryFaqResponseBody rather than for raw objects.
      this.categoriesAdapter = gson.getAdapter(
          new TypeToken<List<CategoryFaqResponseBody>>() {});
    }

    /**
     * Defaults are copied into locals at the start of each read, so a setter affects only later
     * reads; it returns this so calls can be chained.
     */
    public GsonTypeAdapter setDefaultVersion(long defaultVersion) {
      this.defaultVersion = defaultVersion;
      return this;
    }

    public GsonTypeAdapter setDefaultCategories(List<CategoryFaqResponseBody> defaultCategories) {
      this.defaultCategories = defaultCategories;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, FaqResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("version");
      versionAdapter.write(jsonWriter, object.version());
      jsonWriter.name("categories");
      categoriesAdapter.write(jsonWriter, object.categories());
      jsonWriter.endObject();
    }

    @Override
    public FaqResponseBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long version = defaultVersion;
      List<CategoryFaqResponseBody> categories = defaultCategories;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // Keys may come in any order, and a repeated key overwrites the earlier value. Unknown
        // keys are skipped together with their whole value, nested objects included.
        switch (_name) {
          case "version": {
            version = versionAdapter.read(jsonReader);
            break;
          }
          case "categories": {
            categories = categoriesAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FaqResponseBody(version, categories);
    }
  }

}
