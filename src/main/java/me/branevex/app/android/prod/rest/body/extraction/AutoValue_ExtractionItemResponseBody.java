/*
 * Holds one extracted field as a required flag, a shows flag and a string value, and converts it
 * to and from a JSON object with the keys required, shows and value. The subclass only passes the
 * three values to its parent constructor. The nested Gson adapter does all the JSON work: it
 * writes every key in a fixed order and reads keys in any order. Defaults set on an adapter
 * instance apply to every later read made through that same instance.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ExtractionItemResponseBody extends $AutoValue_ExtractionItemResponseBody {

  AutoValue_ExtractionItemResponseBody(
      final boolean required,
      final boolean shows,
      final String value) {
    super(required, shows, value);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ExtractionItemResponseBody> {

    private final TypeAdapter<Boolean> requiredAdapter;
    private final TypeAdapter<Boolean> showsAdapter;
    private final TypeAdapter<String> valueAdapter;
    /**
     * Used when a key is missing from the incoming object; a value given to the matching setter
     * below replaces it for all later reads by this adapter.
     */
    private boolean defaultRequired = false;
    private boolean defaultShows = false;
    private String defaultValue = null;

    public GsonTypeAdapter(final Gson gson) {
      this.requiredAdapter = gson.getAdapter(Boolean.class);
      this.showsAdapter = gson.getAdapter(Boolean.class);
      this.valueAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultRequired(final boolean defaults) {
      this.defaultRequired = defaults;
      return this;
    }

    public GsonTypeAdapter setDefaultShows(final boolean defaults) {
      this.defaultShows = defaults;
      return this;
    }

    public GsonTypeAdapter setDefaultValue(final String defaults) {
      this.defaultValue = defaults;
      return this;
    }

    @Override
    public void write(final JsonWriter jsonWriter, final ExtractionItemResponseBody object) throws IOException {
      // A null body becomes JSON null rather than an empty object, and read turns JSON null back
      // into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("required");
      requiredAdapter.write(jsonWriter, object.required());
      jsonWriter.name("shows");
      showsAdapter.write(jsonWriter, object.shows());
      jsonWriter.name("value");
      valueAdapter.write(jsonWriter, object.value());
      jsonWriter.endObject();
    }

    @Override
    public ExtractionItemResponseBody read(final JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The locals start from the current defaults, so a key absent from the JSON keeps its
      // default, and a key repeated in the JSON keeps its last value.
      boolean required = defaultRequired;
      boolean shows = defaultShows;
      String value = defaultValue;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "required": {
            // The Boolean adapter yields null for a JSON null, and unboxing that into the
            // primitive local throws NullPointerException.
            required = requiredAdapter.read(jsonReader);
            break;
          }

          case "shows": {
            shows = showsAdapter.read(jsonReader);
            break;
          }

          case "value": {
            value = valueAdapter.read(jsonReader);
            break;
          }

          default: {
            // Unknown keys are consumed whole, nested objects and arrays included, so the reader
            // is positioned at the next name.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ExtractionItemResponseBody(required, shows, value);
    }
  }
}
