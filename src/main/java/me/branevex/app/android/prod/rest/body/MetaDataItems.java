/*
 * Paging metadata made of the current page, the total page count and the total item count.
 * @SerializedName maps the last two to the keys total_pages and total_count, and typeAdapter
 * supplies the Gson adapter.
 */
package me.branevex.app.android.prod.rest.body;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class MetaDataItems {

    public abstract int page();

    @SerializedName("total_pages")
    public abstract int totalPages();

    @SerializedName("total_count")
    public abstract int totalCount();

    public static TypeAdapter<MetaDataItems> typeAdapter(Gson gson) {
        return new AutoValue_MetaDataItems.GsonTypeAdapter(gson);
    }
}
