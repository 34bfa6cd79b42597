/*
 * Groups three PointSummaryItem values for purchases, bonuses and promotions in an immutable
 * object. The constructor is private, so instances come only from the nested Builder. build checks
 * no required properties and accepts null for all three, so equals and hashCode test each field
 * for null before using it. The Builder(source) constructor copies an existing summary so one part
 * can be replaced and rebuilt.
 */
package me.branevex.app.android.prod.domain.dto;

final class AutoValue_PointSummary extends PointSummary {

  private final PointSummaryItem purchases;

  private final PointSummaryItem bonuses;

  private final PointSummaryItem promotions;

  private AutoValue_PointSummary(
      PointSummaryItem purchases,
      PointSummaryItem bonuses,
      PointSummaryItem promotions) {
    this.purchases = purchases;
    this.bonuses = bonuses;
    this.promotions = promotions;
  }

  @Override
  public PointSummaryItem purchases() {
    return purchases;
  }

  @Override
  public PointSummaryItem bonuses() {
    return bonuses;
  }

  @Override
  public PointSummaryItem promotions() {
    return promotions;
  }

  @Override
  public String toString() {
    return "PointSummary{"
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
    if (o instanceof PointSummary) {
      PointSummary that = (PointSummary) o;
      // A field counts as equal when both sides are null or when equals holds. The comparison goes
      // through accessors, so any PointSummary implementation can match.
      return ((this.purchases == null) ? (that.purchases() == null) : this.purchases.equals(that.purchases()))
           && ((this.bonuses == null) ? (that.bonuses() == null) : this.bonuses.equals(that.bonuses()))
           && ((this.promotions == null) ? (that.promotions() == null) : this.promotions.equals(that.promotions()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null field contributes 0, so every summary with all three fields null hashes to 1000003
    // cubed with int overflow.
    h ^= (purchases == null) ? 0 : this.purchases.hashCode();
    h *= 1000003;
    h ^= (bonuses == null) ? 0 : this.bonuses.hashCode();
    h *= 1000003;
    h ^= (promotions == null) ? 0 : this.promotions.hashCode();
    return h;
  }

  static final class Builder extends PointSummary.Builder {
    private PointSummaryItem purchases;
    private PointSummaryItem bonuses;
    private PointSummaryItem promotions;
    Builder() {
    }
    Builder(PointSummary source) {
      this.purchases = source.purchases();
      this.bonuses = source.bonuses();
      this.promotions = source.promotions();
    }
    @Override
    public PointSummary.Builder purchases(PointSummaryItem purchases) {
      this.purchases = purchases;
      return this;
    }
    @Override
    public PointSummary.Builder bonuses(PointSummaryItem bonuses) {
      this.bonuses = bonuses;
      return this;
    }
    @Override
    public PointSummary.Builder promotions(PointSummaryItem promotions) {
      this.promotions = promotions;
      return this;
    }
    @Override
    public PointSummary build() {
      return new AutoValue_PointSummary(
          this.purchases,
          this.bonuses,
          this.promotions);
    }
  }

}
