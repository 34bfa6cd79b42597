/*
 * Lists the six action values a CouponListItem carries, parceled by constant name.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

public enum CouponListAction {
    CONTEST_ENABLED,
    CONTEST_ENABLED_WITH_PICTURE,
    CONTEST_DISABLED,
    CANCEL_PENDING,
    CANCEL_CONTESTED,
    NO_ACTION
}
