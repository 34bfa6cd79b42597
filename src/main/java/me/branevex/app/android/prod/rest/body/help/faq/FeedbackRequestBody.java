package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.f;
import com.google.gson.s;

public abstract class FeedbackRequestBody {
  public abstract boolean helpful();

  /**
   * This is the only way to build one outside the package, because the generated subclass is
   * package-private.
   */
  public static FeedbackRequestBody create(boolean helpful) {
    return new AutoValue_FeedbackRequestBody(helpful);
  }

  public static s<FeedbackRequestBody> typeAdapter(f gson) {
    return new AutoValue_FeedbackRequestBody.GsonTypeAdapter(gson);
  }
}
