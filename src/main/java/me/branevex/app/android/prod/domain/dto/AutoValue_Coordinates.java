/*
 * Holds an immutable latitude/longitude pair with value semantics. equals and hashCode both work
 * on the exact bit pattern of each double, so they always agree with each other.
 */
package me.branevex.app.android.prod.domain.dto;

final class AutoValue_Coordinates extends Coordinates {

  private final double latitude;

  private final double longitude;

  AutoValue_Coordinates(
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
    return "Coordinates{"
        + "latitude=" + latitude + ", "
        + "longitude=" + longitude
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any Coordinates, not only this class, and reads the other side through its
    // accessors.
    if (o instanceof Coordinates) {
      Coordinates that = (Coordinates) o;
      // Comparing bit patterns makes NaN equal to NaN but 0.0 unequal to -0.0, unlike ==.
      return (Double.doubleToLongBits(this.latitude) == Double.doubleToLongBits(that.latitude()))
          && (Double.doubleToLongBits(this.longitude) == Double.doubleToLongBits(that.longitude()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Folds the 64 bits of each double into an int by xoring the high and low halves. The multiply
    // by 1000003 may overflow, and that wrap-around is harmless for a hash.
    h ^= (int) ((Double.doubleToLongBits(latitude) >>> 32) ^ Double.doubleToLongBits(latitude));
    h *= 1000003;
    h ^= (int) ((Double.doubleToLongBits(longitude) >>> 32) ^ Double.doubleToLongBits(longitude));
    return h;
  }
}
