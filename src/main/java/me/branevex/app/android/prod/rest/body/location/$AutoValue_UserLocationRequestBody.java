/*
 * Immutable wrapper around one required LatLongBody; equals, hashCode and toString all delegate to
 * that location.
 */
package me.branevex.app.android.prod.rest.body.location;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_UserLocationRequestBody extends UserLocationRequestBody {

  private final LatLongBody userLocation;

  $AutoValue_UserLocationRequestBody(
      LatLongBody userLocation) {
    // Rejecting null here lets equals, hashCode and toString use userLocation without null checks.
    // The JSON adapter reaches this check when "user_location" is absent and no default was set.
    if (userLocation == null) {
      throw new NullPointerException("Null userLocation");
    }
    this.userLocation = userLocation;
  }

  @SerializedName("user_location")
  @Override
  public LatLongBody userLocation() {
    return userLocation;
  }

  @Override
  public String toString() {
    return "UserLocationRequestBody{"
        + "userLocation=" + userLocation
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof UserLocationRequestBody) {
      UserLocationRequestBody that = (UserLocationRequestBody) o;
      return (this.userLocation.equals(that.userLocation()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.userLocation.hashCode();
    return h$;
  }

}
