/*
 * Describes one brand's card as an immutable AutoValue value: brand identity and styling, the
 * subscription id, a minimum value and the point counters for balance, pending, approved and
 * expiring amounts. Instances are assembled by the builder, which collects each property through a
 * chained setter before build produces the value.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BrandCard {

    public abstract String brandName();

    public abstract int brandId();

    public abstract String logoUrl();

    public abstract String primaryColorHex();

    public abstract long brandSubscriptionId();

    public abstract double minimumValue();

    public abstract int currentBalance();

    public abstract int pendingQuantity();

    public abstract int approvedQuantity();

    public abstract int expiringPoints();

    /**
     * Starts an empty builder; AutoValue's build rejects it while any property, including each
     * primitive, is still unset.
     */
    public static Builder builder() {
        return new AutoValue_BrandCard.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder brandName(String brandName);

        public abstract Builder brandId(int brandId);

        public abstract Builder logoUrl(String logoUrl);

        public abstract Builder primaryColorHex(String primaryColorHex);

        public abstract Builder brandSubscriptionId(long brandSubscriptionId);

        public abstract Builder minimumValue(double minimumValue);

        public abstract Builder currentBalance(int currentBalance);

        public abstract Builder pendingQuantity(int pendingQuantity);

        public abstract Builder approvedQuantity(int approvedQuantity);

        public abstract Builder expiringPoints(int expiringPoints);

        public abstract BrandCard build();

    }

}
