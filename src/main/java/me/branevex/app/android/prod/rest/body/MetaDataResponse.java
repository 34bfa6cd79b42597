package me.branevex.app.android.prod.rest.body;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

/**
 * Wraps the paging metadata found under the JSON key "meta".
 */
public abstract class MetaDataResponse {

    @c("meta")
    public abstract MetaDataItems metadata();

    public static s<MetaDataResponse> typeAdapter(f gson) {
        return new AutoValue_MetaDataResponse.GsonTypeAdapter(gson);
    }
}
