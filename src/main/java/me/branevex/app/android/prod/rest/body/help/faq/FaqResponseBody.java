package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.f;
import com.google.gson.s;

import java.util.List;

public abstract class FaqResponseBody {
  public abstract long version();

  public abstract List<CategoryFaqResponseBody> categories();

  /**
   * This adapter reads a missing version as 0 and missing categories as an empty list.
   */
  public static s<FaqResponseBody> typeAdapter(f gson) {
    return new AutoValue_FaqResponseBody.GsonTypeAdapter(gson);
  }
}
