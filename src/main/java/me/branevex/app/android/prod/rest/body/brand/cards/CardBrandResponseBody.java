/*
 * Declares the brand card model read from JSON: identity, display strings, distance and store
 * data, tags, nested reward, offer, subscription, category and rules. typeAdapter supplies the
 * streaming adapter, whose keys match the SerializedName values here.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class CardBrandResponseBody {

    public static TypeAdapter<CardBrandResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_CardBrandResponseBody.GsonTypeAdapter(gson);
    }

    public abstract long id();

    public abstract String name();

    /**
     * The JSON key card_pin maps to logo, and the adapter's write and read both use that key.
     */
    @SerializedName("card_pin")
    public abstract String logo();

    public abstract String card();

    public abstract double distance();

    @SerializedName("nearest_store")
    public abstract String nearestStoreName();

    @SerializedName("stores_count")
    public abstract int storesCount();

    @SerializedName("primary_color")
    public abstract String primaryColor();

    @SerializedName("minimum_receipt_value")
    public abstract double minimumReceiptValue();

    /**
     * The adapter falls back to an empty list when this key is absent.
     */
    @SerializedName("review_tags")
    public abstract List<String> reviewTags();

    public abstract RedeemableCardBody reward();

    public abstract RedeemableCardBody offer();

    public abstract SubscriptionCardBody subscription();

    public abstract BrandCategoryResponseBody category();

    public abstract List<BrandCardRuleBody> rules();
}
