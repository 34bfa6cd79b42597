/*
 * Holds one brand category's id, title and color as immutable strings and converts it to and from
 * a JSON object with those three keys. The nested GsonTypeAdapter asks the given Gson for one
 * String adapter per field and writes all three keys. When reading, each field starts at null, is
 * overwritten by a matching key, and any other key is skipped. equals and hashCode go field by
 * field, so two bodies with the same three strings match whatever subclass they are.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value class and JSON adapter of BrandCategoryResponseBody.
 */
final class AutoValue_BrandCategoryResponseBody extends BrandCategoryResponseBody {

  private final String id;
  private final String title;
  private final String color;

  AutoValue_BrandCategoryResponseBody(
      String id,
      String title,
      String color) {
    this.id = id;
    this.title = title;
    this.color = color;
  }

  @Override
  public String id() {
    return id;
  }

  @Override
  public String title() {
    return title;
  }

  @Override
  public String color() {
    return color;
  }

  @Override
  public String toString() {
    return "BrandCategoryResponseBody{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "color=" + color
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BrandCategoryResponseBody and reads the other side through its accessors, so a
    // different subclass with equal strings is equal; a null field matches only a null field.
    if (o instanceof BrandCategoryResponseBody) {
      BrandCategoryResponseBody that = (BrandCategoryResponseBody) o;
      return ((this.id == null) ? (that.id() == null) : this.id.equals(that.id()))
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.color == null) ? (that.color() == null) : this.color.equals(that.color()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplying by 1000003 before each XOR makes field order count, so swapping the id and title
    // values generally changes the hash; a null field contributes 0.
    int h = 1;
    h *= 1000003;
    h ^= (id == null) ? 0 : id.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (color == null) ? 0 : color.hashCode();
    return h;
  }

  public static final class GsonTypeAdapter extends TypeAdapter<BrandCategoryResponseBody> {
    private final TypeAdapter<String> idAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> colorAdapter;
    private String defaultId = null;
    private String defaultTitle = null;
    private String defaultColor = null;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.colorAdapter = gson.getAdapter(String.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, BrandCategoryResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // The keys id, title and color are literal strings here and in read, so renaming one means
      // changing both places.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      jsonWriter.name("color");
      colorAdapter.write(jsonWriter, object.color());
      jsonWriter.endObject();
    }

    @Override
    public BrandCategoryResponseBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String id = defaultId;
      String title = defaultTitle;
      String color = defaultColor;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A JSON null is consumed and leaves the field at its default, so {"title": null} gives a
        // null title just as a missing key does.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        switch (_name) {
          case "id":
            id = idAdapter.read(jsonReader);
            break;
          case "title":
            title = titleAdapter.read(jsonReader);
            break;
          case "color":
            color = colorAdapter.read(jsonReader);
            break;
          default:
            // Unknown keys are skipped along with their whole value, nested or not; a repeated key
            // keeps the last value read.
            jsonReader.skipValue();
        }
      }
      jsonReader.endObject();
      // No field is required, so an empty object {} gives a body whose three fields are all null.
      return new AutoValue_BrandCategoryResponseBody(id, title, color);
    }
  }
}
