/*
 * Abstract top-level FAQ response holding a version number and the category list; typeAdapter
 * hands Gson the adapter defined in AutoValue_FaqResponseBody.
 */
package me.branevex.app.android.prod.rest.body.help.faq;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class FaqResponseBody {
  public abstract long version();

  public abstract List<CategoryFaqResponseBody> categories();

  public static TypeAdapter<FaqResponseBody> typeAdapter(Gson gson) {
    return new AutoValue_FaqResponseBody.GsonTypeAdapter(gson);
  }
}
