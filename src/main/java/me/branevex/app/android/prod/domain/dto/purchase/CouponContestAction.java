/*
 * Lists the three contest choices carried by Coupon and CouponListItem, parceled by constant name.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

public enum CouponContestAction {
    NO_ACTION,
    CONTEST,
    CONTEST_WITH_PICTURE
}
