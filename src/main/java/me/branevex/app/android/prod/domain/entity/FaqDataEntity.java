/*
 * Top-level FAQ payload: a version number plus the list of CategoryFaqEntity items, each carrying
 * its questions. Serializing it writes the whole category and question tree.
 */
package me.branevex.app.android.prod.domain.entity;

import java.io.Serializable;
import java.util.List;

public class FaqDataEntity implements Serializable {

    private long version;
    private List<CategoryFaqEntity> categories;

    public FaqDataEntity(long version, List<CategoryFaqEntity> categories) {
        this.version = version;
        this.categories = categories;
    }

    /**
     * Leaves version 0 and categories null.
     */
    public FaqDataEntity() {

    }

    public long getVersion() {
        return version;
    }

    public List<CategoryFaqEntity> getCategories() {
        return categories;
    }

    @Override
    public String toString() {
        return "FaqDataEntity{" +
                "version=" + version +
                ", categories=" + categories +
                '}';
    }
}
