/*
 * Defines the brand item detail values and how Gson reads them. typeAdapter returns a new
 * AutoValue_BrandItemDetailsBody.GsonTypeAdapter, and that adapter's fixed key strings, not these
 * annotations, decide the JSON names it uses.
 */
package me.branevex.app.android.prod.rest.body.brand.items;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class BrandItemDetailsBody {
    public abstract long id();
    public abstract String name();
    public abstract String image();
    @SerializedName("stores")
    public abstract Integer numberOfStores();
    @SerializedName("points_required")
    public abstract Integer pointsRequired();
    public abstract String message();
    @SerializedName("color")
    public abstract String messageColor();
    @SerializedName("nearest_store_distance")
    public abstract Double nearestStoreDistance();
    public abstract String category();

    public static TypeAdapter<BrandItemDetailsBody> typeAdapter(Gson gson) {
        return new AutoValue_BrandItemDetailsBody.GsonTypeAdapter(gson);
    }
}
