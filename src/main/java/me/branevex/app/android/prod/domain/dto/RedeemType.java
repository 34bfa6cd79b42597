/*
 * Tells which kind of item a redemption was for: an offer or a reward.
 */
package me.branevex.app.android.prod.domain.dto;

public enum RedeemType {
    OFFER, REWARD
}
