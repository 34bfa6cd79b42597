/*
 * Serializable brand card combining display data (logo, card image, color), nearest-store details,
 * a store count and a minimum receipt value. It also has nested parts: the user's subscription, an
 * offer, a reward, a category, a list of rules and store review tags. All state is set by the
 * fifteen-argument constructor and read back through getters; there are no setters. Offer and
 * reward share the RedeemableBrandCardEntity type, so only the field tells them apart.
 */
package me.branevex.app.android.prod.domain.entity.brand;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public final class BrandCardEntity implements Serializable {

    private long id;
    private String name;
    private String logoImage;
    private String cardImage;
    private double nearestStoreDistance;
    private String nearestStoreName;
    private int storesCount;
    private String color;
    private double minimumReceiptValue;

    private BrandSubscriptionCardEntity subscription;
    private RedeemableBrandCardEntity offer;
    private RedeemableBrandCardEntity reward;
    private BrandCardCategory category;
    private List<BrandCardRuleEntity> rules;
    /**
     * Kept as an array, so toString prints it with Arrays.toString; an array's own toString shows
     * only its type and hash.
     */
    private String[] storeReviewTags;

    /**
     * Several neighbouring parameters share a type: the String logoImage and cardImage,
     * nearestStoreName and color, the two doubles, and offer and reward. A swapped argument
     * compiles without error, so callers must follow this exact order.
     */
    public BrandCardEntity(long id, String name, String logoImage, String cardImage, double nearestStoreDistance, String nearestStoreName, int storesCount, String color, double minimumReceiptValue, BrandSubscriptionCardEntity subscription, RedeemableBrandCardEntity offer, RedeemableBrandCardEntity reward, BrandCardCategory category, List<BrandCardRuleEntity> rules, String[] storeReviewTags) {
        this.id = id;
        this.name = name;
        this.logoImage = logoImage;
        this.cardImage = cardImage;
        this.nearestStoreDistance = nearestStoreDistance;
        this.nearestStoreName = nearestStoreName;
        this.storesCount = storesCount;
        this.color = color;
        this.minimumReceiptValue = minimumReceiptValue;
        this.subscription = subscription;
        this.offer = offer;
        this.reward = reward;
        this.category = category;
        this.rules = rules;
        this.storeReviewTags = storeReviewTags;
    }

    /**
     * Leaves numbers 0 and references null, so getSubscription, getOffer, getReward, getCategory,
     * getRules and getStoreReviewTags can all return null.
     */
    public BrandCardEntity() {
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoImage() {
        return logoImage;
    }

    public String getCardImage() {
        return cardImage;
    }

    public double getNearestStoreDistance() {
        return nearestStoreDistance;
    }

    public String getNearestStoreName() {
        return nearestStoreName;
    }

    public int getStoresCount() {
        return storesCount;
    }

    public BrandSubscriptionCardEntity getSubscription() {
        return subscription;
    }

    public RedeemableBrandCardEntity getOffer() {
        return offer;
    }

    public RedeemableBrandCardEntity getReward() {
        return reward;
    }

    public BrandCardCategory getCategory() {
        return category;
    }

    public String getColor() {
        return color;
    }

    public List<BrandCardRuleEntity> getRules() {
        return rules;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to it show up in this entity.
     */
    public String[] getStoreReviewTags() {
        return storeReviewTags;
    }

    public double getMinimumReceiptValue() {
        return minimumReceiptValue;
    }

    /**
     * Nested parts print through their own toString; null ones print as null.
     */
    @Override
    public String toString() {
        return "BrandCardEntity{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", logoImage='" + logoImage + '\'' +
                ", cardImage='" + cardImage + '\'' +
                ", nearestStoreDistance=" + nearestStoreDistance +
                ", nearestStoreName='" + nearestStoreName + '\'' +
                ", storesCount=" + storesCount +
                ", color='" + color + '\'' +
                ", minimumReceiptValue=" + minimumReceiptValue +
                ", subscription=" + subscription +
                ", offer=" + offer +
                ", reward=" + reward +
                ", category=" + category +
                ", rules=" + rules +
                ", storeReviewTags=" + Arrays.toString(storeReviewTags) +
                '}';
    }
}
