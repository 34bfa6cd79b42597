/*
 * Describes a brand category by string id, title and color, with a static factory for its Gson
 * adapter.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class BrandCategoryResponseBody {

    /**
     * Returns a new adapter instance on each call.
     */
    public static TypeAdapter<BrandCategoryResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_BrandCategoryResponseBody.GsonTypeAdapter(gson);
    }

    public abstract String id();

    public abstract String title();

    public abstract String color();
}
