/*
 * Serves the brand rules screen. loadBrand builds a Brand from the cached brand card.
 * checkRuleDisplayed and markRuleDisplayed use BrandRuleStore and the held Context to track
 * whether a brand's rules were already shown.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import me.branevex.app.android.prod.domain.dto.Brand;
import me.branevex.app.android.prod.domain.entity.BrandRuleDisplayedEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.repository.local.BrandCardStore;
import me.branevex.app.android.prod.domain.repository.local.BrandRuleStore;
import me.branevex.app.android.prod.domain.repository.local.LocalRepositoryException;

/**
 * An interactor for obtaining brand information and displaying brand's rules.
 *
 */
public final class BrandRuleInteractor {

    private final Context context;

    public BrandRuleInteractor(Context context){
        this.context = context;
    }

    /**
     * A missing card and a store failure both call onError with a null list.
     */
    public void loadBrand(int brandId, ScreenCallback<Brand> callback) {

        try {
            BrandCardEntity brandCardEntity = BrandCardStore.getBrandCard(brandId);

            if( brandCardEntity == null){
                callback.onError(null);
            }else{
                Brand brand = new Brand(brandCardEntity.getId(),
                        brandCardEntity.getName(),
                        brandCardEntity.getLogoImage(),
                        brandCardEntity.getCardImage(),
                        brandCardEntity.getRules(),
                        true);
                callback.onSuccess(brand);
            }
        } catch (LocalRepositoryException e) {
            callback.onError(null);
        }
    }

    public void checkRuleDisplayed(int brandId, Callback<Boolean> callback){

        BrandRuleDisplayedEntity ruleEntity = BrandRuleStore.getBrandRule(brandId, context);

        // With no stored record the rule has never been marked, so the answer is true.
        if(ruleEntity == null){
            callback.onSuccess(true); // first check, display the rule
        }else{
            // The callback value means "show the rule", so the stored displayed flag is inverted:
            // displayed true gives false.
            callback.onSuccess(!ruleEntity.isRuleDisplayed());
        }
    }

    /**
     * checkRuleDisplayed reads this record back through BrandRuleStore for the same brand id.
     */
    public void markRuleDisplayed(long brandId){

        BrandRuleStore.markBrandRuleRead(brandId, context);
    }

}
