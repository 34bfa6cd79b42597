/*
 * Immutable record of a brand id and whether it is subscribed; it overrides neither equals nor
 * hashCode, so instances compare by identity.
 */
package me.branevex.app.android.prod.domain.dto;

public final class BrandSubscription {

    private final int brandId;
    private final boolean subscribed;

    public BrandSubscription(int brandId, boolean subscribed) {
        this.brandId = brandId;
        this.subscribed = subscribed;
    }

    public int getBrandId() {
        return brandId;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    @Override
    public String toString() {
        return "BrandSubscriptionRequest{" +
                "brandId=" + brandId +
                ", subscribed=" + subscribed +
                '}';
    }

}
