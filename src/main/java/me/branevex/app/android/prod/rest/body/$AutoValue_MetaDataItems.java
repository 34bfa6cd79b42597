/*
 * Immutable paging metadata with a total count, a total page count and the current page, compared
 * field by field. The SerializedName annotations map the first two to total_count and total_pages.
 */
package me.branevex.app.android.prod.rest.body;

import com.google.gson.annotations.SerializedName;

abstract class $AutoValue_MetaDataItems extends MetaDataItems {

    private final int totalCount;
    private final int totalPages;
    private final int page;

    $AutoValue_MetaDataItems(
            int totalCount,
            int totalPages,
            int page) {
        // No range checks: negative or inconsistent counts are stored as given.
        this.totalCount = totalCount;
        this.totalPages = totalPages;
        this.page = page;
    }

    @SerializedName("total_count")
    @Override
    public int totalCount() {
        return totalCount;
    }

    @SerializedName("total_pages")
    @Override
    public int totalPages() {
        return totalPages;
    }

    /**
     * No SerializedName here, so this property keeps the name page, which is also what the type
     * adapter reads and writes.
     */
    @Override
    public int page() {
        return page;
    }

    @Override
    public String toString() {
        return "MetaDataItems{"
                + "totalCount=" + totalCount + ", "
                + "totalPages=" + totalPages + ", "
                + "page=" + page
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MetaDataItems) {
            MetaDataItems that = (MetaDataItems) o;
            return (this.totalCount == that.totalCount())
                    && (this.totalPages == that.totalPages())
                    && (this.page == that.page());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is XORed in and the running value is multiplied by 1000003 between fields, so
        // swapping totalCount and totalPages usually changes the hash.
        int h = 1000003;
        h ^= totalCount;
        h *= 1000003;
        h ^= totalPages;
        h *= 1000003;
        h ^= page;
        return h;
    }

}
