/*
 * Describes a city with a required name and state plus an optional default flag read from the JSON
 * key "default". typeAdapter gives Gson the adapter that builds instances.
 */
package me.branevex.app.android.prod.rest.body.store;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class StoreCityResponseBody {
    public abstract String name();

    public abstract String state();

    @SerializedName("default")
    public abstract Boolean defaultSelection();

    public static TypeAdapter<StoreCityResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_StoreCityResponseBody.GsonTypeAdapter(gson);
    }

}
