/*
 * Holds an extraction data value and provides its Gson TypeAdapter, which reads and writes a JSON
 * object with the keys values and encoded. The adapter asks Gson once for a values adapter and a
 * String adapter. On read, both fields start from defaults that the two setters can change, and
 * matching keys overwrite them while other keys are skipped. The value is then built through the
 * superclass constructor, which rejects null for either field.
 */
package me.branevex.app.android.prod.rest.body.extraction;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_ExtractionDataResponseBody
    extends $AutoValue_ExtractionDataResponseBody {

  AutoValue_ExtractionDataResponseBody(
      ExtractionValuesResponseBody values,
      String encoded) {
    super(values, encoded);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ExtractionDataResponseBody> {
    private final TypeAdapter<ExtractionValuesResponseBody> valuesAdapter;
    private final TypeAdapter<String> encodedAdapter;
    private ExtractionValuesResponseBody defaultValues = null;
    private String defaultEncoded = null;

    public GsonTypeAdapter(Gson gson) {
      this.valuesAdapter = gson.getAdapter(ExtractionValuesResponseBody.class);
      this.encodedAdapter = gson.getAdapter(String.class);
    }

    /**
     * Returns this for chaining. A default only fills in a missing key; it does not replace an
     * explicit JSON null.
     */
    public GsonTypeAdapter setDefaultValues(ExtractionValuesResponseBody defaultValues) {
      this.defaultValues = defaultValues;
      return this;
    }

    public GsonTypeAdapter setDefaultEncoded(String defaultEncoded) {
      this.defaultEncoded = defaultEncoded;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, ExtractionDataResponseBody object) throws IOException {
      // A null body is written as a JSON null, which read turns back into null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("values");
      valuesAdapter.write(jsonWriter, object.values());
      jsonWriter.name("encoded");
      encodedAdapter.write(jsonWriter, object.encoded());
      jsonWriter.endObject();
    }

    @Override
    public ExtractionDataResponseBody read(JsonReader jsonReader) throws IOException {
      // nextNull consumes the null token so the surrounding reader stays in position before read
      // returns null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      // The defaults start as null. So with untouched defaults, an object that lacks values or
      // encoded, or holds null for either, makes the constructor throw NullPointerException.
      ExtractionValuesResponseBody values = defaultValues;
      String encoded = defaultEncoded;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "values":
            values = valuesAdapter.read(jsonReader);
            break;
          case "encoded":
            encoded = encodedAdapter.read(jsonReader);
            break;
          default:
            // Unknown keys are skipped whole, nested content included, so extra server fields do
            // not break parsing.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ExtractionDataResponseBody(values, encoded);
    }
  }
}
