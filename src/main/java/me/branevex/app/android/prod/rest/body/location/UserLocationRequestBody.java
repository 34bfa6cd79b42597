package me.branevex.app.android.prod.rest.body.location;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

public abstract class UserLocationRequestBody {
  @c("user_location")
  public abstract LatLongBody userLocation();

  /**
   * This factory always wraps the coordinates in a new LatLongBody, so the null check in the
   * constructor cannot fail here.
   */
  public static UserLocationRequestBody create(double latitude, double longitude) {
    return new AutoValue_UserLocationRequestBody(LatLongBody.create(latitude, longitude));
  }

  public static s<UserLocationRequestBody> typeAdapter(f gson) {
    return new AutoValue_UserLocationRequestBody.GsonTypeAdapter(gson);
  }
}
