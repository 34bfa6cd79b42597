/*
 * Tags which kind of item a BrandItemContainer carries: an offer or a reward.
 */
package me.branevex.app.android.prod.domain.dto;

public enum BrandItemType {
    OFFER, REWARD
}
