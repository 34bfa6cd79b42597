/*
 * Immutable AutoValue value for a brand category, holding a string id, an image and a title,
 * created via the builder, where all three must be set before build.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BrandCategory {

    public abstract String id();

    public abstract String image();

    public abstract String title();

    public static BrandCategory.Builder builder() {
        return new AutoValue_BrandCategory.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(String id);

        public abstract Builder image(String image);

        public abstract Builder title(String title);

        public abstract BrandCategory build();

    }

}
