package me.branevex.app.android.prod.rest.body;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

/**
 * Paging metadata; the two annotated fields map snake_case JSON keys onto these accessors.
 */
public abstract class MetaDataItems {

    public abstract int page();

    @c("total_pages")
    public abstract int totalPages();

    @c("total_count")
    public abstract int totalCount();

    public static s<MetaDataItems> typeAdapter(f gson) {
        return new AutoValue_MetaDataItems.GsonTypeAdapter(gson);
    }
}
