/*
 * Records, per brand id, whether a brand's rule has been displayed, storing all records as one
 * BrandRuleDisplayedEntity array under a single SnappyDB key. markBrandRuleRead loads the array
 * into a mutable list, updates or appends the brand's entry and writes the whole list back, while
 * getBrandRule reads it and searches by id. Each public method takes its own context and opens and
 * closes the database itself.
 */
package me.branevex.app.android.prod.domain.repository.local;

import android.content.Context;

import com.snappydb.DB;
import com.snappydb.DBFactory;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.entity.BrandRuleDisplayedEntity;

public final class BrandRuleStore {

    private static final String tag = BrandRuleStore.class.getSimpleName();

    /**
     * Returns true after the whole updated list is written back; a database error is printed and
     * yields false. Example: with stored entries for brands 3 and 7, marking 7 sets its flag,
     * while marking 9 appends a third entry.
     */
    public static boolean markBrandRuleRead(long brandId, Context context) {
        try {
            DB db = DBFactory.open(context);
            List<BrandRuleDisplayedEntity> brandRules = loadBrandRules(db);
            BrandRuleDisplayedEntity entity = findBrandRule(brandId, brandRules);
            if (entity == null) {
                brandRules.add(new BrandRuleDisplayedEntity(brandId, true));
            } else {
                entity.setRuleDisplayed(true);
            }
            db.put("BRAND_RULE_READ_KEY", (Object[]) brandRules.toArray(new BrandRuleDisplayedEntity[brandRules.size()]));
            db.close();
            return true;
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns the first entry whose brand id matches, or null.
     */
    private static BrandRuleDisplayedEntity findBrandRule(long brandId, List<BrandRuleDisplayedEntity> ruleList) {
        for (BrandRuleDisplayedEntity entity : ruleList) {
            if (entity.getBrandId() == brandId) {
                return entity;
            }
        }
        return null;
    }

    /**
     * Returns a mutable ArrayList even when nothing is stored, so markBrandRuleRead can append to
     * it.
     */
    private static List<BrandRuleDisplayedEntity> loadBrandRules(DB db) throws SnappydbException {
        List<BrandRuleDisplayedEntity> brandRuleList;
        if (db.exists("BRAND_RULE_READ_KEY")) {
            BrandRuleDisplayedEntity[] brandsArray = db.getObjectArray("BRAND_RULE_READ_KEY", BrandRuleDisplayedEntity.class);
            brandRuleList = new ArrayList<>(brandsArray.length);
            Collections.addAll(brandRuleList, brandsArray);
        } else {
            brandRuleList = new ArrayList<>();
        }
        return brandRuleList;
    }

    /**
     * The int brand id widens to long for the comparison. The database opened here is closed before returning.
     */
    public static BrandRuleDisplayedEntity getBrandRule(int brandId, Context context) {
        try {
            DB db = DBFactory.open(context);
            try {
                return findBrandRule(brandId, loadBrandRules(db));
            } finally {
                db.close();
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * True also when the key was already absent; false only on a database error.
     */
    public static boolean clearBrandRules(Context context) {
        try {
            DB snappyDb = DBFactory.open(context);
            if (snappyDb.exists("BRAND_RULE_READ_KEY")) {
                snappyDb.del("BRAND_RULE_READ_KEY");
            }
            snappyDb.close();
            return true;
        } catch (SnappydbException e) {
            AnalyticsTracker.logError(tag, "Error removing brand rule read key", e);
        }
        return false;
    }

}
