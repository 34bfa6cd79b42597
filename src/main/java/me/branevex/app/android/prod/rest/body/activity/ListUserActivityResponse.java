/*
 * One date with its user activities. typeAdapter gives Gson the adapter from
 * AutoValue_ListUserActivityResponse, which reads and writes the date and activities keys.
 */
package me.branevex.app.android.prod.rest.body.activity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ListUserActivityResponse {
    public abstract String date();

    public abstract List<UserActivityResponse> activities();

    public static TypeAdapter<ListUserActivityResponse> typeAdapter(Gson gson) {
        return new AutoValue_ListUserActivityResponse.GsonTypeAdapter(gson);
    }
}
