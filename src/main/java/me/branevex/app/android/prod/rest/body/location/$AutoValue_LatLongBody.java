/*
 * Immutable latitude and longitude pair with value-based equals, hashCode and toString, serving as
 * the base for AutoValue_LatLongBody.
 */
package me.branevex.app.android.prod.rest.body.location;

abstract class $AutoValue_LatLongBody extends LatLongBody {

  private final double latitude;
  private final double longitude;

  $AutoValue_LatLongBody(
      double latitude,
      double longitude) {
    this.latitude = latitude;
    this.longitude = longitude;
  }

  @Override
  public double latitude() {
    return latitude;
  }

  @Override
  public double longitude() {
    return longitude;
  }

  @Override
  public String toString() {
    return "LatLongBody{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LatLongBody) {
      LatLongBody that = (LatLongBody) o;
      // Comparing bit patterns instead of using == makes NaN equal to NaN and keeps 0.0 and -0.0
      // distinct, which keeps equals consistent with hashCode.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
           && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // Folds the 64-bit pattern into an int by XORing its two halves; for 1.0 the bits are
    // 0x3FF0000000000000, which gives 0x3FF00000 here. Multiplying by 1000003 before each field
    // makes the result depend on field order.
    h$ ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h$ *= 1000003;
    h$ ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    return h$;
  }

}
