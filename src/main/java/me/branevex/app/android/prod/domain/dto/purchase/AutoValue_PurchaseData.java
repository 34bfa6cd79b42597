/*
 * Holds a list of coupon items and the id of one highlighted coupon, with value-based equality.
 * The list must be non-null and is kept as the given reference, so equality and hashing follow
 * later changes to that list.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

import java.util.List;

final class AutoValue_PurchaseData extends PurchaseData {

    private final List<CouponListItem> coupons;
    private final long highlightedCouponId;

    AutoValue_PurchaseData(
        List<CouponListItem> coupons,
        long highlightedCouponId) {
        if (coupons == null) {
            throw new NullPointerException("Null coupons");
        }
        this.coupons = coupons;
        this.highlightedCouponId = highlightedCouponId;
    }

    @Override
    public List<CouponListItem> coupons() {
        return coupons;
    }

    @Override
    public long highlightedCouponId() {
        return highlightedCouponId;
    }

    @Override
    public String toString() {
        return "PurchaseData{"
            + "coupons=" + coupons + ", "
            + "highlightedCouponId=" + highlightedCouponId
            + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PurchaseData) {
            PurchaseData that = (PurchaseData) o;
            // Lists compare element by element in order, as List.equals defines, and the
            // highlighted ids must also match.
            return (this.coupons.equals(that.coupons()))
                && (this.highlightedCouponId == that.highlightedCouponId());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= coupons.hashCode();
        h$ *= 1000003;
        // The compound XOR narrows the folded long to int on its own, with the same result as the
        // explicit cast used for id in Purchase.
        h$ ^= (highlightedCouponId >>> 32) ^ highlightedCouponId;
        return h$;
    }

}
