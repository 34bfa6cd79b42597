/*
 * Abstract FAQ question entry whose @SerializedName values, short_answer and answer_url, match the
 * keys hard-coded in the AutoValue_QuestionFaqResponseBody adapter. typeAdapter returns that
 * adapter so Gson can use it.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class QuestionFaqResponseBody {
  public abstract long id();

  public abstract String question();

  @SerializedName("short_answer")
  public abstract String shortAnswer();

  @SerializedName("answer_url")
  public abstract String answerUrl();

  public abstract int order();

  public static TypeAdapter<QuestionFaqResponseBody> typeAdapter(Gson gson) {
    return new AutoValue_QuestionFaqResponseBody.GsonTypeAdapter(gson);
  }
}
