/*
 * Immutable FAQ question holding an id, question text, short answer, answer URL and display order,
 * compared and hashed by value. Question, short answer and answer URL must be non-null; id and
 * order are primitives.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_QuestionFaqResponseBody extends QuestionFaqResponseBody {

  private final long id;
  private final String question;
  private final String shortAnswer;
  private final String answerUrl;
  private final int order;

  $AutoValue_QuestionFaqResponseBody(
      long id,
      String question,
      String shortAnswer,
      String answerUrl,
      int order) {
    this.id = id;
    // Null text fields are checked one at a time in declaration order, so the exception names the
    // first null field encountered.
    if (question == null) {
      throw new NullPointerException("Null question");
    }
    this.question = question;
    if (shortAnswer == null) {
      throw new NullPointerException("Null shortAnswer");
    }
    this.shortAnswer = shortAnswer;
    if (answerUrl == null) {
      throw new NullPointerException("Null answerUrl");
    }
    this.answerUrl = answerUrl;
    this.order = order;
  }

  @Override
  public long id() {
    return id;
  }

  @Override
  public String question() {
    return question;
  }

  /**
   * SerializedName on these accessors records the snake_case keys short_answer and answer_url
   * alongside the camelCase accessor names.
   */
  @Override
  @SerializedName("short_answer")
  public String shortAnswer() {
    return shortAnswer;
  }

  @Override
  @SerializedName("answer_url")
  public String answerUrl() {
    return answerUrl;
  }

  @Override
  public int order() {
    return order;
  }

  @Override
  public String toString() {
    return "QuestionFaqResponseBody{"
        + "id=" + id + ", "
        + "question=" + question + ", "
        + "shortAnswer=" + shortAnswer + ", "
        + "answerUrl=" + answerUrl + ", "
        + "order=" + order
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QuestionFaqResponseBody) {
      QuestionFaqResponseBody that = (QuestionFaqResponseBody) o;
      // Every field takes part, so two questions with the same id but different text are not
      // equal.
      return (this.id == that.id())
           && (this.question.equals(that.question()))
           && (this.shortAnswer.equals(that.shortAnswer()))
           && (this.answerUrl.equals(that.answerUrl()))
           && (this.order == that.order());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Folds the fields with a multiply step between each; order is XORed last, with no multiply
    // after it.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= this.question.hashCode();
    h *= 1000003;
    h ^= this.shortAnswer.hashCode();
    h *= 1000003;
    h ^= this.answerUrl.hashCode();
    h *= 1000003;
    h ^= this.order;
    return h;
  }

}
