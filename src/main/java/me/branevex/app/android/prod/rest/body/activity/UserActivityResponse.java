package me.branevex.app.android.prod.rest.body.activity;

import com.google.gson.f;
import com.google.gson.s;

/**
 * One user action with its description text.
 */
public abstract class UserActivityResponse {
    public abstract String description();

    public abstract String action();

    public static s<UserActivityResponse> typeAdapter(f gson) {
        return new AutoValue_UserActivityResponse.GsonTypeAdapter(gson);
    }
}
