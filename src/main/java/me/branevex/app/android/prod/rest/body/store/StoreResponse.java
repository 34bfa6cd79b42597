/*
 * Describes a store: its id, name, coordinates, location text, optional logo, distance and brand.
 * The snake-case JSON keys come from the annotations, and typeAdapter gives Gson the adapter that
 * parses and writes it.
 */
package me.branevex.app.android.prod.rest.body.store;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import me.branevex.app.android.prod.rest.body.brand.BrandBody;

public abstract class StoreResponse {
    public abstract int id();

    public abstract String name();

    public abstract double latitude();

    public abstract double longitude();

    @SerializedName("descriptive_location")
    public abstract String descriptiveLocation();

    @SerializedName("logo_image")
    public abstract String logoImage();

    /**
     * Boxed, so an absent distance can be null, unlike the primitive coordinates.
     */
    public abstract Double distance();

    @SerializedName("brand")
    public abstract BrandBody brand();

    public static TypeAdapter<StoreResponse> typeAdapter(Gson gson) {
        return new AutoValue_StoreResponse.GsonTypeAdapter(gson);
    }
}
