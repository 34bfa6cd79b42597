package me.branevex.app.android.prod.rest.body.activity;

import com.google.gson.f;
import com.google.gson.s;

import java.util.List;

/**
 * Activities grouped under one date string, as the server sends them.
 */
public abstract class ListUserActivityResponse {
    public abstract String date();

    public abstract List<UserActivityResponse> activities();

    public static s<ListUserActivityResponse> typeAdapter(f gson) {
        return new AutoValue_ListUserActivityResponse.GsonTypeAdapter(gson);
    }
}
