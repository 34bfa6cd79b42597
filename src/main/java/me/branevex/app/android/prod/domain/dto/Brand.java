/*
 * Carries one brand's identity and display data. It is immutable after construction, apart from
 * the rules list, which is kept as the caller's own list.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.List;

import me.branevex.app.android.prod.domain.entity.brand.BrandCardRuleEntity;

/**
 * A brand with its images and the rules shown before a receipt is sent for it.
 */
public final class Brand {

    private final long id;
    private final String name;
    private final String logoImage;
    private final String cardImage;
    /**
     * Kept as passed, not copied, so later changes to the caller's list show through getRules. A
     * null list is stored as null.
     */
    private final List<BrandCardRuleEntity> rules;
    /**
     * Only a flag carried with the brand; nothing in this class checks it against the rules list.
     */
    private final boolean showRules;

    /**
     * Stores the values without any check, so any of the strings may be null.
     */
    public Brand(long id, String name, String logoImage, String cardImage, List<BrandCardRuleEntity> rules, boolean showRules) {
        this.id = id;
        this.name = name;
        this.logoImage = logoImage;
        this.cardImage = cardImage;
        this.rules = rules;
        this.showRules = showRules;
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

    public List<BrandCardRuleEntity> getRules() {
        return rules;
    }

    public boolean isShowRules() {
        return showRules;
    }
}
