/*
 * Holds one listed notification, made of a numeric id and seven strings, and converts it to and
 * from a JSON object whose multi-word keys are snake_case, such as icon_url and read_at. The
 * nested GsonTypeAdapter gets a Long adapter for the id and a String adapter for each other field
 * from the given Gson. write emits all eight keys in a fixed order. read copies the defaults into
 * locals, overwrites them from the keys present and then builds the value. Dates stay as the
 * strings the server sends; nothing here parses them.
 */
package me.branevex.app.android.prod.rest.body.notification;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value class and JSON adapter of NotificationResponseBody; readAt is null while the notification is unread.
 */
final class AutoValue_NotificationResponseBody extends NotificationResponseBody {

  /**
   * A primitive, so the id is never null; a body read without an id key holds 0.
   */
  private final long id;
  private final String title;
  private final String description;
  private final String iconUrl;
  private final String link;
  private final String notificationType;
  private final String createdAt;
  private final String readAt;

  AutoValue_NotificationResponseBody(
      long id,
      String title,
      String description,
      String iconUrl,
      String link,
      String notificationType,
      String createdAt,
      String readAt) {
    this.id = id;
    this.title = title;
    this.description = description;
    this.iconUrl = iconUrl;
    this.link = link;
    this.notificationType = notificationType;
    this.createdAt = createdAt;
    this.readAt = readAt;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String description() {
    return description;
  }

  @Override
  public String iconUrl() {
    return iconUrl;
  }

  @Override
  public String link() {
    return link;
  }

  @Override
  public String notificationType() {
    return notificationType;
  }

  @Override
  public String createdAt() {
    return createdAt;
  }

  @Override
  public String readAt() {
    return readAt;
  }

  @Override
  public String toString() {
    return "NotificationResponseBody{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "iconUrl=" + iconUrl + ", "
        + "link=" + link + ", "
        + "notificationType=" + notificationType + ", "
        + "createdAt=" + createdAt + ", "
        + "readAt=" + readAt
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NotificationResponseBody) {
      NotificationResponseBody that = (NotificationResponseBody) o;
      // The id is compared with == as a long, and the seven strings with null-aware equals. The
      // other side is read through its accessors, so any NotificationResponseBody subclass with
      // the same values is equal.
      return (this.id == that.id())
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && ((this.iconUrl == null) ? (that.iconUrl() == null) : this.iconUrl.equals(that.iconUrl()))
          && ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()))
          && ((this.notificationType == null) ? (that.notificationType() == null) : this.notificationType.equals(that.notificationType()))
          && ((this.createdAt == null) ? (that.createdAt() == null) : this.createdAt.equals(that.createdAt()))
          && ((this.readAt == null) ? (that.readAt() == null) : this.readAt.equals(that.readAt()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the long into an int by XOR of its high and low 32 bits. For example, id 7 gives 7,
    // while id 4294967297 (2^32 + 1) gives 1 ^ 1 = 0, the same as id 0.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (iconUrl == null) ? 0 : iconUrl.hashCode();
    h *= 1000003;
    h ^= (link == null) ? 0 : link.hashCode();
    h *= 1000003;
    h ^= (notificationType == null) ? 0 : notificationType.hashCode();
    h *= 1000003;
    h ^= (createdAt == null) ? 0 : createdAt.hashCode();
    h *= 1000003;
    h ^= (readAt == null) ? 0 : readAt.hashCode();
    return h;
  }

  public static final class GsonTypeAdapter extends TypeAdapter<NotificationResponseBody> {
    /**
     * Boxed because Gson adapters work on objects; read unboxes the result into the long id.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<String> iconUrlAdapter;
    private final TypeAdapter<String> linkAdapter;
    private final TypeAdapter<String> notificationTypeAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> readAtAdapter;
    /**
     * Starting values for read: 0 for the id and null for every string. Nothing in this class
     * reassigns them, so a missing or null key always yields these.
     */
    private long defaultId = 0L;
    private String defaultTitle = null;
    private String defaultDescription = null;
    private String defaultIconUrl = null;
    private String defaultLink = null;
    private String defaultNotificationType = null;
    private String defaultCreatedAt = null;
    private String defaultReadAt = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.iconUrlAdapter = gson.getAdapter(String.class);
      this.linkAdapter = gson.getAdapter(String.class);
      this.notificationTypeAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.readAtAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, NotificationResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("id");
      // object.id() is boxed to a Long here, so the id is always written as a number, 0 included.
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      // The JSON keys are these literal strings, and this adapter does not read the
      // @SerializedName annotations on NotificationResponseBody. Renaming a key therefore means
      // changing it here and in the matching case of read.
      jsonWriter.name("icon_url");
      iconUrlAdapter.write(jsonWriter, object.iconUrl());
      jsonWriter.name("link");
      linkAdapter.write(jsonWriter, object.link());
      jsonWriter.name("notification_type");
      notificationTypeAdapter.write(jsonWriter, object.notificationType());
      jsonWriter.name("created_at");
      createdAtAdapter.write(jsonWriter, object.createdAt());
      jsonWriter.name("read_at");
      readAtAdapter.write(jsonWriter, object.readAt());
      jsonWriter.endObject();
    }

    @Override
    public NotificationResponseBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      String title = defaultTitle;
      String description = defaultDescription;
      String iconUrl = defaultIconUrl;
      String link = defaultLink;
      String notificationType = defaultNotificationType;
      String createdAt = defaultCreatedAt;
      String readAt = defaultReadAt;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped before the switch. So "read_at": null keeps readAt
        // at null, and "id": null keeps id at 0 instead of reaching the unboxing below.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            // Unboxes the Long the adapter returns; a non-numeric id such as "abc" makes the
            // adapter throw instead.
            id = idAdapter.read(jsonReader);
            break;
          case "title":
            title = titleAdapter.read(jsonReader);
            break;
          case "description":
            description = descriptionAdapter.read(jsonReader);
            break;
          case "icon_url":
            iconUrl = iconUrlAdapter.read(jsonReader);
            break;
          case "link":
            link = linkAdapter.read(jsonReader);
            break;
          case "notification_type":
            notificationType = notificationTypeAdapter.read(jsonReader);
            break;
          case "created_at":
            createdAt = createdAtAdapter.read(jsonReader);
            break;
          case "read_at":
            readAt = readAtAdapter.read(jsonReader);
            break;
          default:
            // Keys not listed above are skipped with their whole value, so extra fields from the
            // server do not break reading.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // Nothing is required: {} yields id 0 and all seven strings null.
      return new AutoValue_NotificationResponseBody(id, title, description, iconUrl, link, notificationType, createdAt, readAt);
    }
  }
}
