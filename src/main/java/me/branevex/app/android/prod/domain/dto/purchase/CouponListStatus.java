/*
 * Lists the nine status values a CouponListItem carries; parceling uses their constant names.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

public enum CouponListStatus {
    APPROVED,
    REPROVED,
    PENDING,
    PENDING_CONTEST,
    ACCEPTED_CONTEST,
    REJECTED_CONTEST,
    CANCELLED,
    CANCELLED_CONTEST,
    UNKNOWN
};
