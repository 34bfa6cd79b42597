/*
 * Abstract FAQ category with read-only accessors for id, title, color, image, order and its
 * questions. @SerializedName maps questionFaqList to the JSON name "questions", and typeAdapter
 * hands Gson the adapter from AutoValue_CategoryFaqResponseBody.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class CategoryFaqResponseBody {
  public abstract long id();

  public abstract String title();

  public abstract String color();

  public abstract String image();

  public abstract int order();

  @SerializedName("questions")
  public abstract List<QuestionFaqResponseBody> questionFaqList();

  public static TypeAdapter<CategoryFaqResponseBody> typeAdapter(Gson gson) {
    return new AutoValue_CategoryFaqResponseBody.GsonTypeAdapter(gson);
  }
}
