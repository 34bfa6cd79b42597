/*
 * Public entry point for the terms-acceptance body. create wraps a boolean in the concrete class,
 * and typeAdapter supplies the Gson adapter that reads and writes the flag under "accepted_terms".
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class AcceptUseTermsRequestBody {

  public static AcceptUseTermsRequestBody create(boolean acceptedUseTerms) {
    return new AutoValue_AcceptUseTermsRequestBody(acceptedUseTerms);
  }

  @SerializedName(value = "accepted_terms")
  public abstract boolean acceptedUseTerms();

  /**
   * Each call creates a new adapter bound to the given Gson. Its default for a missing key starts
   * as false.
   */
  public static TypeAdapter<AcceptUseTermsRequestBody> typeAdapter(Gson gson) {
    return new AutoValue_AcceptUseTermsRequestBody.GsonTypeAdapter(gson);
  }
}
