/*
 * Pairs a list of coupon items with a highlighted coupon id; create() builds one and throws
 * NullPointerException for a null list.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

import java.util.List;

abstract public class PurchaseData {
    public abstract List<CouponListItem> coupons();
    public abstract long highlightedCouponId();

    public static PurchaseData create(List<CouponListItem> coupons, long highlightedCouponId) {
        return new AutoValue_PurchaseData(coupons, highlightedCouponId);
    }
}
