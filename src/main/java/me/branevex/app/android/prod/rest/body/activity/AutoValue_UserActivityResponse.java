/*
 * Concrete UserActivityResponse plus a Gson TypeAdapter that writes and reads objects with
 * description and action string keys. Reads start both fields at their defaults, overwrite them
 * from matching keys and end in the constructor, which rejects null.
 */
package me.branevex.app.android.prod.rest.body.activity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_UserActivityResponse extends $AutoValue_UserActivityResponse {
  AutoValue_UserActivityResponse(
      final String description,
      final String action) {
    super(description, action);
  }
  public static final class GsonTypeAdapter extends TypeAdapter<UserActivityResponse> {
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> actionAdapter;
    /**
     * Both defaults start as null. Unless a setter supplies one, a JSON object that lacks
     * description or action, or holds null for it, throws NullPointerException when built.
     */
    private String defaultDescription = null;
    private String defaultAction = null;
    public GsonTypeAdapter(Gson gson) {
      // Two separate fields hold the same String adapter from Gson, one per property.
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.actionAdapter = gson.getAdapter(String.class);
    }
    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }
    public GsonTypeAdapter setDefaultAction(String defaultAction) {
      this.defaultAction = defaultAction;
      return this;
    }
    @Override
    public void write(JsonWriter jsonWriter, UserActivityResponse object) throws IOException {
      // A null value is written as JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("action");
      actionAdapter.write(jsonWriter, object.action());
      jsonWriter.endObject();
    }
    @Override
    @SuppressWarnings("unchecked")
    public UserActivityResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null is consumed and yields null without building an instance.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String description = defaultDescription;
      String action = defaultAction;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          case "action": {
            action = actionAdapter.read(jsonReader);
            break;
          }
          // Other keys are skipped. If a key repeats, the last value read wins.
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_UserActivityResponse(description, action);
    }
  }
}
