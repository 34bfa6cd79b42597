/*
 * Records, for one brand id, whether that brand's rule has been displayed. brandId is set only by
 * the two-argument constructor. ruleDisplayed can be changed later through setRuleDisplayed, so
 * one instance can be updated in place.
 */
package me.branevex.app.android.prod.domain.entity;

public final class BrandRuleDisplayedEntity {

    private long brandId;
    private boolean ruleDisplayed;

    /**
     * Leaves brandId 0 and ruleDisplayed false.
     */
    public BrandRuleDisplayedEntity() {

    }

    public BrandRuleDisplayedEntity(long brandId, boolean ruleDisplayed) {
        this.brandId = brandId;
        this.ruleDisplayed = ruleDisplayed;
    }

    public long getBrandId() {
        return brandId;
    }

    public boolean isRuleDisplayed() {
        return ruleDisplayed;
    }

    public void setRuleDisplayed(boolean ruleDisplayed) {
        this.ruleDisplayed = ruleDisplayed;
    }

    @Override
    public String toString() {
        return "BrandRuleDisplayedEntity{" +
                "brandId=" + brandId +
                ", ruleDisplayed=" + ruleDisplayed +
                '}';
    }

}
