/*
 * Converts a record of three strings, text, code and link, to and from a JSON object with Gson.
 * GsonTypeAdapter writes each string under its own key and reads them back into a new instance,
 * starting from defaults that the setters change for later reads.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_CardsMemberGetMemberResponse extends $AutoValue_CardsMemberGetMemberResponse {

  /**
   * Package-private; the three strings are passed on unchecked, so nulls are kept.
   */
  AutoValue_CardsMemberGetMemberResponse(
      String text,
      String code,
      String link) {
    super(text, code, link);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<CardsMemberGetMemberResponse> {
    private final TypeAdapter<String> textAdapter;
    private final TypeAdapter<String> codeAdapter;
    private final TypeAdapter<String> linkAdapter;
    /**
     * These defaults start at null and are used only when a key is absent from the JSON; a key
     * present with a null value still sets null.
     */
    private String defaultText = null;
    private String defaultCode = null;
    private String defaultLink = null;

    public GsonTypeAdapter(Gson gson) {
      this.textAdapter = gson.getAdapter(String.class);
      this.codeAdapter = gson.getAdapter(String.class);
      this.linkAdapter = gson.getAdapter(String.class);
    }

    public GsonTypeAdapter setDefaultText(String defaultText) {
      this.defaultText = defaultText;
      return this;
    }

    public GsonTypeAdapter setDefaultCode(String defaultCode) {
      this.defaultCode = defaultCode;
      return this;
    }

    public GsonTypeAdapter setDefaultLink(String defaultLink) {
      this.defaultLink = defaultLink;
      return this;
    }

    /**
     * A null record becomes JSON null; otherwise all three keys are written, each value passed to
     * its delegate even when null.
     */
    @Override
    public void write(JsonWriter jsonWriter, CardsMemberGetMemberResponse object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("text");
      textAdapter.write(jsonWriter, object.text());
      jsonWriter.name("code");
      codeAdapter.write(jsonWriter, object.code());
      jsonWriter.name("link");
      linkAdapter.write(jsonWriter, object.link());
      jsonWriter.endObject();
    }

    /**
     * JSON null gives a null record. For example, {"code": "X1", "extra": 3} reads as code X1,
     * with text and link from their defaults and extra skipped. A repeated key keeps its last
     * value.
     */
    @Override
    public CardsMemberGetMemberResponse read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      String text = defaultText;
      String code = defaultCode;
      String link = defaultLink;
      while (jsonReader.hasNext()) {
        switch (jsonReader.nextName()) {
          case "text":
              text = textAdapter.read(jsonReader);
            break;
          case "code":
              code = codeAdapter.read(jsonReader);
            break;
          case "link":
              link = linkAdapter.read(jsonReader);
            break;
          default:
            jsonReader.skipValue();
        }
      }
      // endObject consumes the closing brace so the caller's reader continues after this object.
      jsonReader.endObject();
      return new AutoValue_CardsMemberGetMemberResponse(
          text,
          code,
          link);
    }
  }
}
