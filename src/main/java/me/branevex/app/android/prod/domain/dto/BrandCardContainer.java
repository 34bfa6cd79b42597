/*
 * Bundles one page of brand card entities with the page count, the current page number and the
 * query string behind them, as an immutable AutoValue value made through its builder.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

import java.util.List;

import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;

@AutoValue
public abstract class BrandCardContainer {

    public abstract List<BrandCardEntity> brandCardEntities();

    public abstract int totalPages();

    public abstract int currentPage();

    public abstract String queryString();

    /**
     * All four properties must be set before build, since none is marked nullable.
     */
    public static Builder builder() {
        return new AutoValue_BrandCardContainer.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder brandCardEntities(List<BrandCardEntity> brandCardEntities);

        public abstract Builder totalPages(int totalPages);

        public abstract Builder currentPage(int currentPage);

        public abstract Builder queryString(String queryString);

        public abstract BrandCardContainer build();

    }

}
