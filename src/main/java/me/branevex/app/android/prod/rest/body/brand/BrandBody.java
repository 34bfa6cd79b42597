package me.branevex.app.android.prod.rest.body.brand;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

import java.util.List;

import me.branevex.app.android.prod.rest.body.brand.cards.BrandCardRuleBody;
import me.branevex.app.android.prod.rest.body.brand.cards.BrandCategoryResponseBody;

public abstract class BrandBody {

    public abstract int id();

    public abstract String name();

    @c(value = "primary_color")
    public abstract String primaryColor();

    @c(value = "logo_image")
    public abstract String logoImage();

    @c(value = "map_pin_image")
    public abstract String mapPinImage();

    @c(value = "card_pin_image")
    public abstract String cardPinImage();

    @c(value = "minimum_receipt_value")
    public abstract double minimumReceiptValue();

    @c(value = "card_image")
    public abstract String cardImage();

    public abstract List<BrandCardRuleBody> rules();

    @c(value = "stores_count")
    public abstract int storesCount();

    /**
     * Read from and written to the key review_tags, not store_review_items.
     */
    @c(value = "review_tags")
    public abstract List<String> storeReviewItems();

    public abstract BrandCategoryResponseBody category();

    /**
     * Hands Gson the adapter for this type; defaults must be set on the returned instance, or
     * required strings missing from the JSON fail.
     */
    public static s<BrandBody> typeAdapter(f gson) {
        return new AutoValue_BrandBody.GsonTypeAdapter(gson);
    }
}
