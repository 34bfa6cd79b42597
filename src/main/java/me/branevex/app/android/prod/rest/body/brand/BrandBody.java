/*
 * Declares the brand value type as abstract accessors, with snake_case JSON names on the annotated
 * ones, and typeAdapter hands Gson a new AutoValue_BrandBody.GsonTypeAdapter. Each call makes a
 * fresh adapter, so defaults set on one adapter do not carry over to another. The adapter's own
 * key strings decide what is read and written, and they match these annotations.
 */
package me.branevex.app.android.prod.rest.body.brand;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import me.branevex.app.android.prod.rest.body.brand.cards.BrandCardRuleBody;
import me.branevex.app.android.prod.rest.body.brand.cards.BrandCategoryResponseBody;

public abstract class BrandBody {

    public abstract int id();

    public abstract String name();

    @SerializedName(value = "primary_color")
    public abstract String primaryColor();

    @SerializedName(value = "logo_image")
    public abstract String logoImage();

    @SerializedName(value = "map_pin_image")
    public abstract String mapPinImage();

    @SerializedName(value = "card_pin_image")
    public abstract String cardPinImage();

    @SerializedName(value = "minimum_receipt_value")
    public abstract double minimumReceiptValue();

    @SerializedName(value = "card_image")
    public abstract String cardImage();

    public abstract List<BrandCardRuleBody> rules();

    @SerializedName(value = "stores_count")
    public abstract int storesCount();

    @SerializedName(value = "review_tags")
    public abstract List<String> storeReviewItems();

    public abstract BrandCategoryResponseBody category();

    public static TypeAdapter<BrandBody> typeAdapter(Gson gson) {
        return new AutoValue_BrandBody.GsonTypeAdapter(gson);
    }
}
