/*
 * Immutable value for one points bucket: an active count, an expiring count and an expiry date
 * kept as an unparsed string. Equality, hashing and toString all use the three fields, and the
 * expiry date may be null. A concrete subclass adds Gson reading and writing, and the date
 * accessor maps to the JSON name expire_date.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_PointSummaryItemResponse extends PointSummaryItemResponse {

  private final int active;
  private final int expiring;
  private final String expireDate;

  $AutoValue_PointSummaryItemResponse(
      int active,
      int expiring,
      String expireDate) {
    this.active = active;
    this.expiring = expiring;
    this.expireDate = expireDate;
  }

  @Override
  public int active() {
    return active;
  }

  @Override
  public int expiring() {
    return expiring;
  }

  @SerializedName("expire_date")
  @Override
  public String expireDate() {
    return expireDate;
  }

  @Override
  public String toString() {
    return "PointSummaryItemResponse{"
        + "active=" + active + ", "
        + "expiring=" + expiring + ", "
        + "expireDate=" + expireDate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PointSummaryItemResponse) {
      PointSummaryItemResponse that = (PointSummaryItemResponse) o;
      // The counts compare as plain ints, and a null expiry date only equals another null date.
      return (this.active == that.active())
           && (this.expiring == that.expiring())
           && ((this.expireDate == null) ? (that.expireDate() == null) : this.expireDate.equals(that.expireDate()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.active;
    h *= 1000003;
    h ^= this.expiring;
    h *= 1000003;
    // A null date adds 0, which keeps hashCode consistent with equals treating two null dates as
    // equal.
    h ^= (expireDate == null) ? 0 : this.expireDate.hashCode();
    return h;
  }

}
