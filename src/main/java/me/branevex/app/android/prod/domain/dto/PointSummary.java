/*
 * Immutable points overview that groups three PointSummaryItem buckets: purchases, promotions and
 * bonuses. All three are required and must be non-null before build().
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PointSummary {

    /**
     * Each bucket carries its own active count, expiring count and expiry date.
     */
    public abstract PointSummaryItem purchases();

    public abstract PointSummaryItem promotions();

    public abstract PointSummaryItem bonuses();

    public static Builder builder() {
        return new AutoValue_PointSummary.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder purchases(PointSummaryItem purchases);

        public abstract Builder promotions(PointSummaryItem promotions);

        public abstract Builder bonuses(PointSummaryItem bonuses);

        public abstract PointSummary build();
    }
}
