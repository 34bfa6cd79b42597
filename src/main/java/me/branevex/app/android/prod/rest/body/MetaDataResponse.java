/*
 * Wraps paging metadata held under the JSON key meta. typeAdapter returns the Gson adapter from
 * AutoValue_MetaDataResponse.
 */
package me.branevex.app.android.prod.rest.body;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MetaDataResponse {

    @SerializedName("meta")
    public abstract MetaDataItems metadata();

    public static TypeAdapter<MetaDataResponse> typeAdapter(Gson gson) {
        return new AutoValue_MetaDataResponse.GsonTypeAdapter(gson);
    }
}
