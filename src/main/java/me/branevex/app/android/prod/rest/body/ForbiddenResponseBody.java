/*
 * Holds one boolean flag. Both create and typeAdapter delegate to AutoValue_ForbiddenResponseBody,
 * so construction and JSON conversion happen there.
 */
package me.branevex.app.android.prod.rest.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ForbiddenResponseBody {

    public abstract boolean forbidden();

    public static TypeAdapter<ForbiddenResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_ForbiddenResponseBody.GsonTypeAdapter(gson);
    }

    public static ForbiddenResponseBody create(boolean forbidden) {
        return new AutoValue_ForbiddenResponseBody(forbidden);
    }
}
