/*
 * Immutable FAQ category with a numeric id, title, color, image, display order and its list of
 * questions, compared and hashed by value. Every reference field is required and rejected when
 * null, while id and order are primitives and accept any value. Equality and hashing both cover
 * all six fields.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class $AutoValue_CategoryFaqResponseBody extends CategoryFaqResponseBody {

  private final long id;
  private final String title;
  private final String color;
  private final String image;
  private final int order;
  private final List<QuestionFaqResponseBody> questionFaqList;

  $AutoValue_CategoryFaqResponseBody(
      long id,
      String title,
      String color,
      String image,
      int order,
      List<QuestionFaqResponseBody> questionFaqList) {
    this.id = id;
    // These checks turn a missing title, color, image or question list in parsed input into a
    // NullPointerException that names the field.
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    this.title = title;
    if (color == null) {
      throw new NullPointerException("Null color");
    }
    this.color = color;
    if (image == null) {
      throw new NullPointerException("Null image");
    }
    this.image = image;
    this.order = order;
    if (questionFaqList == null) {
      throw new NullPointerException("Null questionFaqList");
    }
    this.questionFaqList = questionFaqList;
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
  public String color() {
    return color;
  }

  @Override
  public String image() {
    return image;
  }

  @Override
  public int order() {
    return order;
  }

  /**
   * The type adapter writes and reads this list under the "questions" key.
   */
  @Override
  @SerializedName("questions")
  public List<QuestionFaqResponseBody> questionFaqList() {
    return questionFaqList;
  }

  @Override
  public String toString() {
    return "CategoryFaqResponseBody{"
        + "id=" + id + ", "
        + "title=" + title + ", "
        + "color=" + color + ", "
        + "image=" + image + ", "
        + "order=" + order + ", "
        + "questionFaqList=" + questionFaqList
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CategoryFaqResponseBody) {
      CategoryFaqResponseBody that = (CategoryFaqResponseBody) o;
      // Primitives compare with == and references with equals; the lists compare element by
      // element, which relies on QuestionFaqResponseBody equality.
      return (this.id == that.id())
           && (this.title.equals(that.title()))
           && (this.color.equals(that.color()))
           && (this.image.equals(that.image()))
           && (this.order == that.order())
           && (this.questionFaqList.equals(that.questionFaqList()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1000003;
    // Folds the 64-bit id to 32 bits the way Long.hashCode does: for id 5 the high half is 0, so
    // the result is 5.
    h ^= (int) ((id >>> 32) ^ id);
    h *= 1000003;
    h ^= this.title.hashCode();
    h *= 1000003;
    h ^= this.color.hashCode();
    h *= 1000003;
    h ^= this.image.hashCode();
    h *= 1000003;
    // order enters as its own int value, with no hashCode call.
    h ^= this.order;
    h *= 1000003;
    h ^= this.questionFaqList.hashCode();
    return h;
  }

}
