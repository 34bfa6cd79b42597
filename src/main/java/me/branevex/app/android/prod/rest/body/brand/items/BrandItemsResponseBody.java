/*
 * Pairs a type string with a BrandItemDetailsBody; typeAdapter returns a new
 * AutoValue_BrandItemsResponseBody.GsonTypeAdapter for the given Gson.
 */
package me.branevex.app.android.prod.rest.body.brand.items;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class BrandItemsResponseBody {
    public abstract String type();
    public abstract BrandItemDetailsBody details();

    public static TypeAdapter<BrandItemsResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_BrandItemsResponseBody.GsonTypeAdapter(gson);
    }
}
