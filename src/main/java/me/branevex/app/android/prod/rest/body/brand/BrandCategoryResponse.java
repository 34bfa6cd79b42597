package me.branevex.app.android.prod.rest.body.brand;

import com.google.gson.f;
import com.google.gson.s;

/**
 * JSON model of a category with id, title and image keys, all required.
 */
public abstract class BrandCategoryResponse {
    public abstract String id();

    public abstract String title();

    public abstract String image();

    /**
     * Hands Gson the adapter for this type; missing fields fail unless defaults are set.
     */
    public static s<BrandCategoryResponse> typeAdapter(f gson) {
        return new AutoValue_BrandCategoryResponse.GsonTypeAdapter(gson);
    }
}
