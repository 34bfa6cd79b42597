/*
 * Maps each coupon status to a description that toString returns and fromString matches exactly,
 * so the constant name and its text can differ, as with REPROVED and "rejected".
 */
package me.branevex.app.android.prod.domain.dto.purchase;

public enum CouponStatus {
    APPROVED ("approved"),
    REPROVED ("rejected"),
    PENDING ("pending"),
    CANCELLED ("cancelled");

    private final String description;

    CouponStatus(String description) {
        this.description = description;
    }


    /**
     * Returns null for null or for any unmatched text, including a change of letter case.
     */
    public static CouponStatus fromString(String couponStatus) {
        if (APPROVED.description.equals(couponStatus))
            return APPROVED;
        else if (REPROVED.description.equals(couponStatus))
            return REPROVED;
        else if (PENDING.description.equals(couponStatus))
            return PENDING;
        else if (CANCELLED.description.equals(couponStatus))
            return CANCELLED;

        return null;
    }

    @Override
    public String toString() {
        return description;
    }
}
