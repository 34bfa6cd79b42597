/*
 * Abstract request body carrying the user's coordinates under "user_location". create takes a raw
 * latitude and longitude and wraps them in a new LatLongBody, so the constructor's null check
 * always passes on this path.
 */
package me.branevex.app.android.prod.rest.body.location;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserLocationRequestBody {
  @SerializedName("user_location")
  public abstract LatLongBody userLocation();

  public static UserLocationRequestBody create(double latitude, double longitude) {
    return new AutoValue_UserLocationRequestBody(LatLongBody.create(latitude, longitude));
  }

  public static TypeAdapter<UserLocationRequestBody> typeAdapter(Gson gson) {
    return new AutoValue_UserLocationRequestBody.GsonTypeAdapter(gson);
  }
}
