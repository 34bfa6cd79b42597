/*
 * Provides the concrete class for the link and description response, plus a Gson adapter for the
 * "link" and "description" keys. read() starts from the defaults, overwrites a value for each
 * recognised key and skips all other keys. Because the constructor accepts nulls, a missing key or
 * a JSON null simply leaves that field null and never causes an exception.
 */
package me.branevex.app.android.prod.rest.body.promo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_PromoCodeRedeemResponse extends $AutoValue_PromoCodeRedeemResponse {

  AutoValue_PromoCodeRedeemResponse(
      String link,
      String description) {
    super(link, description);
  }

  /**
   * Each instance keeps its own defaults, and those defaults apply to every later read.
   */
  public static final class GsonTypeAdapter extends TypeAdapter<PromoCodeRedeemResponse> {
    private final TypeAdapter<String> linkAdapter;
    private final TypeAdapter<String> descriptionAdapter;
    /**
     * These defaults stay null unless a setter changes them. They are used when a key is absent.
     */
    private String defaultLink = null;
    private String defaultDescription = null;

    public GsonTypeAdapter(Gson gson) {
      this.linkAdapter = gson.getAdapter(String.class);
      this.descriptionAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultLink(String defaultLink) {
      this.defaultLink = defaultLink;
      return this;
    }

    public GsonTypeAdapter setDefaultDescription(String defaultDescription) {
      this.defaultDescription = defaultDescription;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, PromoCodeRedeemResponse object) throws IOException {
      // A null object is written as a JSON null.
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("link");
      linkAdapter.write(jsonWriter, object.link());
      jsonWriter.name("description");
      descriptionAdapter.write(jsonWriter, object.description());
      jsonWriter.endObject();
    }

    @Override
    public PromoCodeRedeemResponse read(JsonReader jsonReader) throws IOException {
      // A JSON null token is consumed and the result is null.
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String link = defaultLink;
      String description = defaultDescription;
      // If a key repeats, its last value is kept.
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "link": {
            link = linkAdapter.read(jsonReader);
            break;
          }
          case "description": {
            description = descriptionAdapter.read(jsonReader);
            break;
          }
          default: {
            // Keys other than the two known ones are skipped along with their values.
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      // No field is required, so building the object here does not throw for missing data.
      return new AutoValue_PromoCodeRedeemResponse(link, description);
    }
  }

}
