/*
 * Abstract coordinate pair. create builds the concrete AutoValue_LatLongBody directly from two
 * doubles, and typeAdapter returns its Gson adapter, which uses "latitude" and "longitude" keys.
 */
package me.branevex.app.android.prod.rest.body.location;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class LatLongBody {
  public abstract double latitude();

  public abstract double longitude();

  public static LatLongBody create(double latitude, double longitude) {
    return new AutoValue_LatLongBody(latitude, longitude);
  }

  public static TypeAdapter<LatLongBody> typeAdapter(Gson gson) {
    return new AutoValue_LatLongBody.GsonTypeAdapter(gson);
  }
}
