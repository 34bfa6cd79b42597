/*
 * Abstract wrapper for one UserRequestBody under the user key. create builds the concrete value,
 * and typeAdapter returns the adapter that reads and writes it.
 */
package me.branevex.app.android.prod.rest.body.user;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserProfileRequestBody {
  public static UserProfileRequestBody create(final UserRequestBody user) {
    return new AutoValue_UserProfileRequestBody(user);
  }

  public static TypeAdapter<UserProfileRequestBody> typeAdapter(final Gson gson) {
    return new AutoValue_UserProfileRequestBody.GsonTypeAdapter(gson);
  }

  public abstract UserRequestBody user();
}
