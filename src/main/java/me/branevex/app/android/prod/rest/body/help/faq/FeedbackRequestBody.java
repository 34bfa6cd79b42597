/*
 * Abstract feedback request carrying one helpful flag. create builds the concrete
 * AutoValue_FeedbackRequestBody, and typeAdapter supplies its Gson adapter, which writes the flag
 * under a "helpful" key.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class FeedbackRequestBody {
  public abstract boolean helpful();

  public static FeedbackRequestBody create(boolean helpful) {
    return new AutoValue_FeedbackRequestBody(helpful);
  }

  public static TypeAdapter<FeedbackRequestBody> typeAdapter(Gson gson) {
    return new AutoValue_FeedbackRequestBody.GsonTypeAdapter(gson);
  }
}
