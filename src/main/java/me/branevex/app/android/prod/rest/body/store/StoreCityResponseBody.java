package me.branevex.app.android.prod.rest.body.store;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

public abstract class StoreCityResponseBody {
    public abstract String name();

    public abstract String state();

    /**
     * The JSON key is "default", which is a Java keyword and cannot be used as the method name.
     */
    @c("default")
    public abstract Boolean defaultSelection();

    /**
     * Entry point for registering with Gson. Each call returns a new adapter whose defaults are
     * null.
     */
    public static s<StoreCityResponseBody> typeAdapter(f gson) {
        return new AutoValue_StoreCityResponseBody.GsonTypeAdapter(gson);
    }

}
