/*
 * A single activity with description and action strings. typeAdapter returns the Gson adapter from
 * AutoValue_UserActivityResponse for those keys.
 */
package me.branevex.app.android.prod.rest.body.activity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UserActivityResponse {
    public abstract String description();

    public abstract String action();

    public static TypeAdapter<UserActivityResponse> typeAdapter(Gson gson) {
        return new AutoValue_UserActivityResponse.GsonTypeAdapter(gson);
    }
}
