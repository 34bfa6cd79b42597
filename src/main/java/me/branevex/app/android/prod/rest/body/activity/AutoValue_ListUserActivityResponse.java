/*
 * Concrete ListUserActivityResponse plus its Gson TypeAdapter. The adapter writes an object with
 * date and activities keys and reads one back by starting each field at a configurable default,
 * then overwriting it when its key appears. Each read ends by calling the constructor, so the null
 * checks inherited from $AutoValue_ListUserActivityResponse decide whether a parsed object is
 * accepted.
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

final class AutoValue_ListUserActivityResponse extends $AutoValue_ListUserActivityResponse {
  AutoValue_ListUserActivityResponse(
      final String date,
      final List<UserActivityResponse> activities) {
    super(date, activities);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<ListUserActivityResponse> {
    private final TypeAdapter<String> dateAdapter;
    private final TypeAdapter<List<UserActivityResponse>> activitiesAdapter;
    /**
     * Defaults used when a key is absent. date has none, so JSON without date fails in the
     * constructor, while activities falls back to an empty list.
     */
    private String defaultDate = null;
    private List<UserActivityResponse> defaultActivities = Collections.emptyList();
    public GsonTypeAdapter(Gson gson) {
      this.dateAdapter = gson.getAdapter(String.class);
      this.activitiesAdapter = gson.getAdapter(new TypeToken<List<UserActivityResponse>>() {});
    }
    /**
     * The setters return the adapter for chaining and affect only reads made after the call.
     */
    public GsonTypeAdapter setDefaultDate(String defaultDate) {
      this.defaultDate = defaultDate;
      return this;
    }
    public GsonTypeAdapter setDefaultActivities(List<UserActivityResponse> defaultActivities) {
      this.defaultActivities = defaultActivities;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, ListUserActivityResponse object) throws IOException {
      // A null object is written as JSON null rather than as an empty object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("date");
      dateAdapter.write(jsonWriter, object.date());
      jsonWriter.name("activities");
      activitiesAdapter.write(jsonWriter, object.activities());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public ListUserActivityResponse read(JsonReader jsonReader) throws IOException {
      // Mirrors write: a JSON null is consumed and returned as null instead of failing in
      // beginObject.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String date = defaultDate;
      List<UserActivityResponse> activities = defaultActivities;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "date": {
            date = dateAdapter.read(jsonReader);
            break;
          }
          case "activities": {
            activities = activitiesAdapter.read(jsonReader);
            break;
          }
          // Unknown keys are skipped so that extra fields do not break parsing. If a key repeats,
          // its last value wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_ListUserActivityResponse(date, activities);
    }
  }
}
