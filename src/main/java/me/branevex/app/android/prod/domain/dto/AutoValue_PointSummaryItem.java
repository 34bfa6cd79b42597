/*
 * Holds active and expiring point counts with an optional expiry Date in an immutable object. It
 * has no builder, so it is created through the package-private constructor. equals, hashCode and
 * toString cover all three fields, and a null expireDate is equal only to another null.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.Date;

final class AutoValue_PointSummaryItem extends PointSummaryItem {

  private final int active;

  private final int expiring;

  private final Date expireDate;

  AutoValue_PointSummaryItem(
      int active,
      int expiring,
      Date expireDate) {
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

  @Override
  public Date expireDate() {
    return expireDate;
  }

  @Override
  public String toString() {
    return "PointSummaryItem{"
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
    if (o instanceof PointSummaryItem) {
      PointSummaryItem that = (PointSummaryItem) o;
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
    // The int counts are mixed in directly: with active 5 this step gives 1000003 ^ 5 = 1000006.
    h ^= this.active;
    h *= 1000003;
    h ^= this.expiring;
    h *= 1000003;
    h ^= (expireDate == null) ? 0 : this.expireDate.hashCode();
    return h;
  }

}
