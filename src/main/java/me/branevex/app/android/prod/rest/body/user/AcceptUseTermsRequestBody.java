package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

/**
 * Public entry point; instances come only from create and are deserialized through typeAdapter.
 */
public abstract class AcceptUseTermsRequestBody {

  public static AcceptUseTermsRequestBody create(boolean acceptedUseTerms) {
    return new AutoValue_AcceptUseTermsRequestBody(acceptedUseTerms);
  }

  @c(value = "accepted_terms")
  public abstract boolean acceptedUseTerms();

  /**
   * Returns a new adapter each call, built with the given Gson instance.
   */
  public static s<AcceptUseTermsRequestBody> typeAdapter(f gson) {
    return new AutoValue_AcceptUseTermsRequestBody.GsonTypeAdapter(gson);
  }
}
