/*
 * Immutable request body holding one boolean, annotated with accepted_terms as its JSON name. It
 * is built through create and serialized by the adapter that typeAdapter returns.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class ClearUserSuspensionRequestBody {

  public static ClearUserSuspensionRequestBody create(final boolean acceptedTerms) {
    return new AutoValue_ClearUserSuspensionRequestBody(acceptedTerms);
  }

  public static TypeAdapter<ClearUserSuspensionRequestBody> typeAdapter(final Gson gson) {
    return new AutoValue_ClearUserSuspensionRequestBody.GsonTypeAdapter(gson);
  }

  @SerializedName("accepted_terms")
  public abstract boolean acceptedTerms();
}
