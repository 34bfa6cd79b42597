/*
 * Describes one rule entry of a brand card: order, image, title, description and a numeric value,
 * exposed through abstract accessors.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class BrandCardRuleBody {

    /**
     * Each call returns a new adapter built from the given Gson.
     */
    public static TypeAdapter<BrandCardRuleBody> typeAdapter(Gson gson) {
        return new AutoValue_BrandCardRuleBody.GsonTypeAdapter(gson);
    }

    public abstract int order();

    public abstract String image();

    public abstract String title();

    /**
     * The JSON name for this property is details.
     */
    @SerializedName("details")
    public abstract String description();

    public abstract double value();
}
