/*
 * Declares the brand category value type as three String accessors, plus a factory that returns a
 * new Gson adapter for it.
 */
package me.branevex.app.android.prod.rest.body.brand;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class BrandCategoryResponse {
    public abstract String id();

    public abstract String title();

    public abstract String image();

    public static TypeAdapter<BrandCategoryResponse> typeAdapter(Gson gson) {
        return new AutoValue_BrandCategoryResponse.GsonTypeAdapter(gson);
    }
}
