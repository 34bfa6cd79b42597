/*
 * Holds the user's unread notification count as an int and converts it to and from
 * {"unread_count": n}. read starts from 0 and ignores a JSON null the same way it treats an absent
 * key. It unboxes the Integer adapter's result into the int field.
 */
package me.branevex.app.android.prod.rest.body.notification;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value class and JSON adapter of UnreadResponseBody; a missing count reads as 0.
 */
final class AutoValue_UnreadResponseBody extends UnreadResponseBody {

  private final int unreadCount;

  AutoValue_UnreadResponseBody(
      int unreadCount) {
    this.unreadCount = unreadCount;
  }

  @Override
  public int unreadCount() {
    return unreadCount;
  }

  @Override
  public String toString() {
    return "UnreadResponseBody{"
        + "unreadCount=" + unreadCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UnreadResponseBody) {
      UnreadResponseBody that = (UnreadResponseBody) o;
      // Compares the plain int through the accessor, so any UnreadResponseBody subclass with the
      // same count is equal.
      return (this.unreadCount == that.unreadCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // The count is XORed in after one multiply; for example, a count of 5 gives 1000003 ^ 5 =
    // 1000006.
    h ^= unreadCount;
    return h;
  }

  public static final class GsonTypeAdapter extends TypeAdapter<UnreadResponseBody> {
    private final TypeAdapter<Integer> unreadCountAdapter;
    private int defaultUnreadCount = 0;

    public GsonTypeAdapter(Gson gson) {
      this.unreadCountAdapter = gson.getAdapter(Integer.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, UnreadResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("unread_count");
      // Boxed to Integer here; the key name is a literal that must match the case in read.
      unreadCountAdapter.write(jsonWriter, object.unreadCount());
      jsonWriter.endObject();
    }

    @Override
    public UnreadResponseBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      int unreadCount = defaultUnreadCount;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "unread_count":
            // Unboxes the adapter's Integer; the null check above keeps a JSON null from reaching
            // this unboxing.
            unreadCount = unreadCountAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      return new AutoValue_UnreadResponseBody(unreadCount);
    }
  }
}
