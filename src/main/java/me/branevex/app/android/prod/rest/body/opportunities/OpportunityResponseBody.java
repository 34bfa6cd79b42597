/*
 * Public abstract value type for an opportunity. Gson's key names are declared on its accessors,
 * and typeAdapter supplies the matching adapter, which builds AutoValue_OpportunityResponseBody
 * instances.
 */
package me.branevex.app.android.prod.rest.body.opportunities;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class OpportunityResponseBody {
    /**
     * Each call returns a new adapter whose default values are all still at their initial state.
     */
    public static TypeAdapter<OpportunityResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_OpportunityResponseBody.GsonTypeAdapter(gson);
    }

    public abstract long id();

    public abstract String name();

    /**
     * The adapter hard-codes the same JSON keys as literal strings, so renaming a key means
     * changing both places.
     */
    @SerializedName("main_image")
    public abstract String imageUrl();

    public abstract String category();

    @SerializedName("store_name")
    public abstract String nearestStoreName();

    public abstract double distance();

    @SerializedName("stores_count")
    public abstract int storesCount();

    @SerializedName("brand_logo_image")
    public abstract String brandLogoUrl();

    @SerializedName("brand_name")
    public abstract String brandName();

    public abstract String message();
}
