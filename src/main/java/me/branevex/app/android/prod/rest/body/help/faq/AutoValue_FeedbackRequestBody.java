/*
 * Holds a feedback request with one boolean, plus a Gson TypeAdapter that writes it as {"helpful":
 * true} or {"helpful": false} and reads that shape back. FeedbackRequestBody.create and
 * FeedbackRequestBody.typeAdapter both route here.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_FeedbackRequestBody extends $AutoValue_FeedbackRequestBody {
  AutoValue_FeedbackRequestBody(
      final boolean helpful) {
    super(helpful);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<FeedbackRequestBody> {

    private final TypeAdapter<Boolean> helpfulAdapter;
    /**
     * Used when a read object has no "helpful" key; for example {} reads as helpful=false unless
     * setDefaultHelpful changed it first.
     */
    private boolean defaultHelpful = false;

    public GsonTypeAdapter(Gson gson) {
      this.helpfulAdapter = gson.getAdapter(Boolean.class);
    }

    public GsonTypeAdapter setDefaultHelpful(boolean defaultHelpful) {
      this.defaultHelpful = defaultHelpful;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, FeedbackRequestBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      jsonWriter.beginObject();
      jsonWriter.name("helpful");
      helpfulAdapter.write(jsonWriter, object.helpful());
      jsonWriter.endObject();
    }

    @Override
    public FeedbackRequestBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      boolean helpful = defaultHelpful;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        switch (_name) {
          case "helpful": {
            // The Boolean from the delegate adapter is unboxed into the primitive here, so a JSON
            // null at this key throws instead of falling back to the default.
            helpful = helpfulAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_FeedbackRequestBody(helpful);
    }
  }

}
