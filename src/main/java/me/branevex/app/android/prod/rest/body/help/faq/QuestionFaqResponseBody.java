package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

public abstract class QuestionFaqResponseBody {
  public abstract long id();

  public abstract String question();

  /**
   * These annotation values match the keys the generated adapter writes and reads. Change them
   * together.
   */
  @c("short_answer")
  public abstract String shortAnswer();

  @c("answer_url")
  public abstract String answerUrl();

  public abstract int order();

  public static s<QuestionFaqResponseBody> typeAdapter(f gson) {
    return new AutoValue_QuestionFaqResponseBody.GsonTypeAdapter(gson);
  }
}
