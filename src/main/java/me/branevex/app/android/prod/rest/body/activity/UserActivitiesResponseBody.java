/*
 * Top-level activity body made of a data list of dated groups and a meta object. typeAdapter hands
 * Gson the adapter that reads and writes both keys.
 */
package me.branevex.app.android.prod.rest.body.activity;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

import me.branevex.app.android.prod.rest.body.MetaResponse;

public abstract class UserActivitiesResponseBody {

    public abstract List<ListUserActivityResponse> data();

    public abstract MetaResponse meta();

    public static TypeAdapter<UserActivitiesResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_UserActivitiesResponseBody.GsonTypeAdapter(gson);
    }
}
