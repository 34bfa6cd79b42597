package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

import java.util.List;

public abstract class CategoryFaqResponseBody {
  public abstract long id();

  public abstract String title();

  public abstract String color();

  public abstract String image();

  public abstract int order();

  /**
   * The annotation value "questions" differs from the accessor name. Keep the annotation when
   * renaming the method.
   */
  @c("questions")
  public abstract List<QuestionFaqResponseBody> questionFaqList();

  public static s<CategoryFaqResponseBody> typeAdapter(f gson) {
    return new AutoValue_CategoryFaqResponseBody.GsonTypeAdapter(gson);
  }
}
