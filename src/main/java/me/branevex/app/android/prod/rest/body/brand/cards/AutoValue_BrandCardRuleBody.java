/*
 * Holds one rule shown on a brand card, and converts it to and from JSON through the nested Gson
 * TypeAdapter. Gson calls read for each rule in a response, and write turns a rule back into JSON
 * with the same keys, so a rule survives a round trip. Missing or null keys fall back to fixed
 * defaults instead of failing. Unknown keys are skipped, so new server fields do not break
 * parsing.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Value class and JSON adapter of BrandCardRuleBody; description() is read from the key "details".
 */
final class AutoValue_BrandCardRuleBody extends BrandCardRuleBody {

  /**
   * Kept as an int. Nothing here sorts the rules by it.
   */
  private final int order;
  private final String image;
  private final String title;
  private final String description;
  /**
   * A primitive double that reads as 0.0 when the JSON has no "value".
   */
  private final double value;

  AutoValue_BrandCardRuleBody(
      int order,
      String image,
      String title,
      String description,
      double value) {
    this.order = order;
    this.image = image;
    this.title = title;
    this.description = description;
    this.value = value;
  }

  @Override
  public int order() {
    return order;
  }

  @Override
  public String image() {
    return image;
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
  public double value() {
    return value;
  }

  @Override
  public String toString() {
    return "BrandCardRuleBody{"
        + "order=" + order + ", "
        + "image=" + image + ", "
        + "title=" + title + ", "
        + "description=" + description + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any BrandCardRuleBody and compares by accessor values, with value compared by bit
    // pattern.
    if (o instanceof BrandCardRuleBody) {
      BrandCardRuleBody that = (BrandCardRuleBody) o;
      return (this.order == that.order())
          && ((this.image == null) ? (that.image() == null) : this.image.equals(that.image()))
          && ((this.title == null) ? (that.title() == null) : this.title.equals(that.title()))
          && ((this.description == null) ? (that.description() == null) : this.description.equals(that.description()))
          && (Double.doubleToLongBits(this.value) == Double.doubleToLongBits(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in equals order with the multiply-by-1000003, xor step. value is folded
    // from its 64-bit pattern to an int.
    int h = 1;
    h *= 1000003;
    h ^= order;
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (title == null) ? 0 : title.hashCode();
    h *= 1000003;
    h ^= (description == null) ? 0 : description.hashCode();
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(value) >>> 32) ^ Double.doubleToLongBits(value));
    return h;
  }

  /**
   * Gson uses this to turn a BrandCardRuleBody into JSON and back.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<BrandCardRuleBody> {
    /**
     * These delegates handle the JSON form of each field, so number and string parsing follow the
     * Gson instance's own rules.
     */
    private final TypeAdapter<Integer> orderAdapter;
    private final TypeAdapter<String> imageAdapter;
    private final TypeAdapter<String> titleAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    private final TypeAdapter<Double> valueAdapter;
    /**
     * The defaults each read starts from. A key that is missing or null leaves its default in
     * place.
     */
    private int defaultOrder = 0;
    private String defaultImage = null;
    private String defaultTitle = null;
    private String defaultDescription = null;
    private double defaultValue = 0d;

    /**
     * Looks up the delegate adapters once, when this adapter is built, instead of on every read or
     * write.
     */
    public GsonTypeAdapter(Gson gson) {
      this.orderAdapter = gson.getAdapter(Integer.class);
      this.imageAdapter = gson.getAdapter(String.class);
      this.titleAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
      this.valueAdapter = gson.getAdapter(Double.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, BrandCardRuleBody object) throws IOException {
      // A null rule becomes a JSON null instead of an object.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("order");
      // The ints and doubles are boxed to go through the Integer and Double adapters.
      orderAdapter.write(jsonWriter, object.order());
      jsonWriter.name("image");
      imageAdapter.write(jsonWriter, object.image());
      jsonWriter.name("title");
      titleAdapter.write(jsonWriter, object.title());
      // Writes "details", the same key read uses, so a written rule reads back with its
      // description intact.
      jsonWriter.name("details");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.name("value");
      valueAdapter.write(jsonWriter, object.value());
      jsonWriter.endObject();
    }

    @Override
    public BrandCardRuleBody read(JsonReader jsonReader) throws IOException {
      // A JSON null for the whole rule returns null. It must be consumed with nextNull first, or
      // the reader would stay stuck on that token.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      // Throws if the next token is not an object, so a rule sent as, say, a string fails here.
      jsonReader.beginObject();
      // Each read starts from the defaults, so values from an earlier rule never carry over.
      int order = defaultOrder;
      String image = defaultImage;
      String title = defaultTitle;
      String description = defaultDescription;
      double value = defaultValue;
      // For example, {"order":2,"title":null,"details":"x","extra":1} gives order 2, a null title,
      // description "x" and value 0.0, and the "extra" key is skipped.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // A null value is consumed and skipped. This leaves the default in place and means the
        // unboxing below never sees null.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.nextNull();
          continue;
        }
        // If a key appears twice, the later value wins, because each case just reassigns its
        // variable.
        switch (_name) {
          case "order":
            // The Integer the adapter returns is unboxed into the int.
            order = orderAdapter.read(jsonReader);
            break;
          case "image":
            image = imageAdapter.read(jsonReader);
            break;
          case "title":
            title = titleAdapter.read(jsonReader);
            break;
          case "details":
            description = descriptionAdapter.read(jsonReader);
            break;
          case "value":
            value = valueAdapter.read(jsonReader);
            break;
          // An unknown key must have its value skipped. Otherwise the next nextName call would
          // land on that value and fail.
          default:
            jsonReader.skipValue();
        }
      }
      // Consumes the closing brace, so the reader is positioned after this rule for the next
      // element.
      jsonReader.endObject();
      // Builds the rule from whatever was read, so a JSON object with no known keys gives a rule
      // with every field at its default.
      return new AutoValue_BrandCardRuleBody(order, image, title, description, value);
    }
  }
}
