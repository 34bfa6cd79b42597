package me.branevex.app.android.prod.rest.body.store;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

import me.branevex.app.android.prod.rest.body.brand.BrandBody;

public abstract class StoreResponse {
    /**
     * Primitive id, latitude and longitude are never null. A missing key reads as 0 or 0.0.
     */
    public abstract int id();

    public abstract String name();

    public abstract double latitude();

    public abstract double longitude();

    @c("descriptive_location")
    public abstract String descriptiveLocation();

    @c("logo_image")
    public abstract String logoImage();

    /**
     * Distance is boxed so it can be absent, for example when no distance is sent.
     */
    public abstract Double distance();

    @c("brand")
    public abstract BrandBody brand();

    /**
     * Each call returns a new adapter whose defaults are unset.
     */
    public static s<StoreResponse> typeAdapter(f gson) {
        return new AutoValue_StoreResponse.GsonTypeAdapter(gson);
    }
}
