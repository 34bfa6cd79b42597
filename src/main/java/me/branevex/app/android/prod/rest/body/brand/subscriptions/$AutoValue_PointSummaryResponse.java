/*
 * Immutable value grouping three points buckets, purchases, bonuses and promotions, each a
 * PointSummaryItemResponse that may be null. Equality and hashing delegate to the nested items, so
 * two summaries match when each bucket matches field by field. A concrete subclass adds Gson
 * reading and writing, and that adapter reads each bucket with the item type's own adapter.
 */
package me.branevex.app.android.prod.rest.body.brand.subscriptions;

abstract class $AutoValue_PointSummaryResponse extends PointSummaryResponse {

  private final PointSummaryItemResponse purchases;
  private final PointSummaryItemResponse bonuses;
  private final PointSummaryItemResponse promotions;

  $AutoValue_PointSummaryResponse(
      PointSummaryItemResponse purchases,
      PointSummaryItemResponse bonuses,
      PointSummaryItemResponse promotions) {
    this.purchases = purchases;
    this.bonuses = bonuses;
    this.promotions = promotions;
  }

  @Override
  public PointSummaryItemResponse purchases() {
    return purchases;
  }

  @Override
  public PointSummaryItemResponse bonuses() {
    return bonuses;
  }

  @Override
  public PointSummaryItemResponse promotions() {
    return promotions;
  }

  @Override
  public String toString() {
    return "PointSummaryResponse{"
        + "purchases=" + purchases + ", "
        + "bonuses=" + bonuses + ", "
        + "promotions=" + promotions
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PointSummaryResponse) {
      PointSummaryResponse that = (PointSummaryResponse) o;
      // Each bucket is compared null-safely, so a summary whose purchases is null only equals
      // another summary whose purchases is also null.
      return ((this.purchases == null) ? (that.purchases() == null) : this.purchases.equals(that.purchases()))
           && ((this.bonuses == null) ? (that.bonuses() == null) : this.bonuses.equals(that.bonuses()))
           && ((this.promotions == null) ? (that.promotions() == null) : this.promotions.equals(that.promotions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each bucket's hash is mixed in purchases, bonuses, promotions order, with null counting as
    // 0, so swapping two different buckets changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (purchases == null) ? 0 : this.purchases.hashCode();
    h *= 1000003;
    h ^= (bonuses == null) ? 0 : this.bonuses.hashCode();
    h *= 1000003;
    h ^= (promotions == null) ? 0 : this.promotions.hashCode();
    return h;
  }

}
