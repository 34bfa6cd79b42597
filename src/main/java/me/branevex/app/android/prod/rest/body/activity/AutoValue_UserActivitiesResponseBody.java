/*
 * Concrete UserActivitiesResponseBody plus its Gson TypeAdapter for objects with data and meta
 * keys. data is a list of ListUserActivityResponse and meta is a MetaResponse, each handled by an
 * adapter that Gson supplies. Reading seeds each field from a default, overwrites it for each key
 * found, then builds the value through the null-checking constructor.
 */
package me.branevex.app.android.prod.rest.body.activity;

import com.google.gson.reflect.TypeToken;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

import me.branevex.app.android.prod.rest.body.MetaResponse;

final class AutoValue_UserActivitiesResponseBody extends $AutoValue_UserActivitiesResponseBody {
  AutoValue_UserActivitiesResponseBody(
      final List<ListUserActivityResponse> data,
      final MetaResponse meta) {
    super(data, meta);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<UserActivitiesResponseBody> {
    private final TypeAdapter<List<ListUserActivityResponse>> dataAdapter;
    private final TypeAdapter<MetaResponse> metaAdapter;
    /**
     * With no default meta, a body that lacks meta throws NullPointerException at construction. A
     * missing data key yields an empty list instead.
     */
    private List<ListUserActivityResponse> defaultData = Collections.emptyList();
    private MetaResponse defaultMeta = null;
    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the List element type so Gson can pick the element
      // adapter; List.class alone would lose it.
      this.dataAdapter = gson.getAdapter(new TypeToken<List<ListUserActivityResponse>>() {});
      this.metaAdapter = gson.getAdapter(MetaResponse.class);
    }
    public GsonTypeAdapter setDefaultData(List<ListUserActivityResponse> defaultData) {
      this.defaultData = defaultData;
      return this;
    }
    /**
     * Chainable. A default set here is stored as given and used by every later read.
     */
    public GsonTypeAdapter setDefaultMeta(MetaResponse defaultMeta) {
      this.defaultMeta = defaultMeta;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, UserActivitiesResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("data");
      dataAdapter.write(jsonWriter, object.data());
      jsonWriter.name("meta");
      metaAdapter.write(jsonWriter, object.meta());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public UserActivitiesResponseBody read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and returned as null, matching write for a null body.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<ListUserActivityResponse> data = defaultData;
      MetaResponse meta = defaultMeta;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "data": {
            data = dataAdapter.read(jsonReader);
            break;
          }
          case "meta": {
            meta = metaAdapter.read(jsonReader);
            break;
          }
          // Unrecognized keys are skipped whole, including nested objects, so the reader stays
          // aligned on the next name.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserActivitiesResponseBody(data, meta);
    }
  }
}
