/*
 * Holds an FAQ question with five fields and a Gson TypeAdapter that maps it to a JSON object
 * keyed "id", "question", "short_answer", "answer_url" and "order". The snake_case keys used in
 * write and read match the @SerializedName names on QuestionFaqResponseBody, so all three places
 * must change together. Each read starts every field at its configured default, replaces those
 * whose key appears, and builds the value through the constructor.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AutoValue_QuestionFaqResponseBody extends $AutoValue_QuestionFaqResponseBody {
  AutoValue_QuestionFaqResponseBody(
      final long id,
      final String question,
      final String shortAnswer,
      final String answerUrl,
      final int order) {
    super(id, question, shortAnswer, answerUrl, order);
  }

  public static final class GsonTypeAdapter extends TypeAdapter<QuestionFaqResponseBody> {

    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> questionAdapter;
    private final TypeAdapter<String> shortAnswerAdapter;
    private final TypeAdapter<String> answerUrlAdapter;
    private final TypeAdapter<Integer> orderAdapter;
    /**
     * Numeric defaults of 0 apply when "id" or "order" is absent; for example {"question":"Q"}
     * reads with id 0 and order 0.
     */
    private long defaultId = 0L;
    /**
     * String defaults start as null, so an object missing "question", "short_answer" or
     * "answer_url" passes null to the constructor for that field unless a default was set.
     */
    private String defaultQuestion = null;
    private String defaultShortAnswer = null;
    private String defaultAnswerUrl = null;
    private int defaultOrder = 0;

    public GsonTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.questionAdapter = gson.getAdapter(String.class);
      this.shortAnswerAdapter = gson.getAdapter(String.class);
      this.answerUrlAdapter = gson.getAdapter(String.class);
      this.orderAdapter = gson.getAdapter(Integer.class);
    }

    public GsonTypeAdapter setDefaultId(long defaultId) {
      this.defaultId = defaultId;
      return this;
    }

    public GsonTypeAdapter setDefaultQuestion(String defaultQuestion) {
      this.defaultQuestion = defaultQuestion;
      return this;
    }

    public GsonTypeAdapter setDefaultShortAnswer(String defaultShortAnswer) {
      this.defaultShortAnswer = defaultShortAnswer;
      return this;
    }

    public GsonTypeAdapter setDefaultAnswerUrl(String defaultAnswerUrl) {
      this.defaultAnswerUrl = defaultAnswerUrl;
      return this;
    }

    public GsonTypeAdapter setDefaultOrder(int defaultOrder) {
      this.defaultOrder = defaultOrder;
      return this;
    }

    @Override
    public void write(JsonWriter jsonWriter, QuestionFaqResponseBody object) throws IOException {
      if (object == null) {
        jsonWriter.nullValue();
        return;
      }
      // Fields are written in this fixed order. A null String goes through its delegate as a JSON
      // null, and whether its name is kept then depends on the writer's serializeNulls setting.
      jsonWriter.beginObject();
      jsonWriter.name("id");
      idAdapter.write(jsonWriter, object.id());
      jsonWriter.name("question");
      questionAdapter.write(jsonWriter, object.question());
      jsonWriter.name("short_answer");
      shortAnswerAdapter.write(jsonWriter, object.shortAnswer());
      jsonWriter.name("answer_url");
      answerUrlAdapter.write(jsonWriter, object.answerUrl());
      jsonWriter.name("order");
      orderAdapter.write(jsonWriter, object.order());
      jsonWriter.endObject();
    }

    @Override
    public QuestionFaqResponseBody read(JsonReader jsonReader) throws IOException {
      if (jsonReader.peek() == JsonToken.NULL) {
        jsonReader.nextNull();
        return null;
      }
      jsonReader.beginObject();
      long id = defaultId;
      String question = defaultQuestion;
      String shortAnswer = defaultShortAnswer;
      String answerUrl = defaultAnswerUrl;
      int order = defaultOrder;
      while (jsonReader.hasNext()) {
        String _name = jsonReader.nextName();
        // These key strings must match the ones written above, or a value written by this adapter
        // would be skipped when read back. Unknown keys are skipped, and a repeated key keeps its
        // last value.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader);
            break;
          }
          case "question": {
            question = questionAdapter.read(jsonReader);
            break;
          }
          case "short_answer": {
            shortAnswer = shortAnswerAdapter.read(jsonReader);
            break;
          }
          case "answer_url": {
            answerUrl = answerUrlAdapter.read(jsonReader);
            break;
          }
          case "order": {
            // The boxed Integer from the delegate is unboxed into the int field, so a JSON null
            // here throws instead of keeping the default.
            order = orderAdapter.read(jsonReader);
            break;
          }
          default: {
            jsonReader.skipValue();
          }
        }
      }
      jsonReader.endObject();
      return new AutoValue_QuestionFaqResponseBody(id, question, shortAnswer, answerUrl, order);
    }
  }

}
