/*
 * Carries the list of notification ids for a mark-as-read request and converts it to and from
 * {"ids": [...]}. The list reference is stored as given, so later changes the caller makes to that
 * list show through ids(), equals and hashCode.
 */
package me.branevex.app.android.prod.rest.body.notification;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Value class and JSON adapter of ReadNotificationRequestBody.
 */
final class AutoValue_ReadNotificationRequestBody extends ReadNotificationRequestBody {

  private final List<Long> ids;

  AutoValue_ReadNotificationRequestBody(
      List<Long> ids) {
    this.ids = ids;
  }

  @Override
  public List<Long> ids() {
    return ids;
  }

  @Override
  public String toString() {
    return "ReadNotificationRequestBody{"
        + "ids=" + ids
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ReadNotificationRequestBody) {
      ReadNotificationRequestBody that = (ReadNotificationRequestBody) o;
      // Delegates to List.equals, so order counts: [1, 2] and [2, 1] are different bodies.
      return ((this.ids == null) ? (that.ids() == null) : this.ids.equals(that.ids()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Uses the list's own hashCode, so the hash changes if the stored list is changed afterwards.
    h ^= (ids == null) ? 0 : ids.hashCode();
    return h;
  }

  public static final class GsonTypeAdapter extends TypeAdapter<ReadNotificationRequestBody> {
    private final TypeAdapter<List<Long>> idsAdapter;
    private List<Long> defaultIds = null;

    public GsonTypeAdapter(Gson gson) {
      // The anonymous TypeToken subclass keeps the element type Long past erasure, so Gson reads
      // each array element as a Long rather than a generic number.
      this.idsAdapter = gson.getAdapter(new TypeToken<List<Long>>() {});
    }

    @Override
    public void write(JsonWriter jsonWriter, ReadNotificationRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("ids");
      idsAdapter.write(jsonWriter, object.ids());
      jsonWriter.endObject();
    }

    @Override
    public ReadNotificationRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      List<Long> ids = defaultIds;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null ids value is skipped and leaves ids null, the same as a missing key; an empty
        // array gives an empty list instead.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "ids":
            ids = idsAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_ReadNotificationRequestBody(ids);
    }
  }
}
