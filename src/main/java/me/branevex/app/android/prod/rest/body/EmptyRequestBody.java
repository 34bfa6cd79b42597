/*
 * Request body carrying only a user id, created through create and turned into JSON by the Gson
 * adapter that typeAdapter supplies.
 */
package me.branevex.app.android.prod.rest.body;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class EmptyRequestBody {

    abstract String userId();

    public static EmptyRequestBody create(String userId) {
        return new AutoValue_EmptyRequestBody(userId);
    }

    public static TypeAdapter<EmptyRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_EmptyRequestBody.GsonTypeAdapter(gson);
    }

}
