package me.branevex.app.android.prod.rest.body.location;

import com.google.gson.f;
import com.google.gson.s;

public abstract class LatLongBody {
  public abstract double latitude();

  public abstract double longitude();

  /**
   * Builds an immutable point. The values are neither validated nor rounded.
   */
  public static LatLongBody create(double latitude, double longitude) {
    return new AutoValue_LatLongBody(latitude, longitude);
  }

  public static s<LatLongBody> typeAdapter(f gson) {
    return new AutoValue_LatLongBody.GsonTypeAdapter(gson);
  }
}
