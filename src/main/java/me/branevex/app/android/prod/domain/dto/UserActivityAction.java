/*
 * Enumerates the kinds of user activity, ending with an UNKNOWN constant.
 */
package me.branevex.app.android.prod.domain.dto;

public enum UserActivityAction {
    SUBSCRIBE,
    UNSUBSCRIBE,
    RECEIPT_APPROVED,
    RECEIPT_REJECTED,
    REWARD_REDEEMED,
    OFFER_REDEEMED,
    RECEIPT_SENT,
    LOGIN,
    LOGOUT,
    UPDATE_PROFILE,
    UNKNOWN
}
