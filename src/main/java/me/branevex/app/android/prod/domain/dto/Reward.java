/*
 * Immutable reward summary built through builder(). Apart from pointsRequired, its properties
 * match Offer's, except that it has no category.
 */
package me.branevex.app.android.prod.domain.dto;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Reward implements BrandItem {

    public abstract long id();

    public abstract int pointsRequired();

    public abstract String name();

    @Nullable
    public abstract String image();

    public abstract String message();

    @Nullable
    public abstract Integer messageColor();

    /**
     * Unlike in Offer, numberOfStores is a nullable boxed Integer here, so it may be absent.
     * Callers must check it for null before unboxing it.
     */
    @Nullable
    public abstract Integer numberOfStores();

    /**
     * nearestStoreDistance is a primitive and must still be set before build().
     */
    public abstract double nearestStoreDistance();

    public static Builder builder() {
        return new AutoValue_Reward.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder pointsRequired(int pointsRequired);

        public abstract Builder name(String name);

        public abstract Builder image(String image);

        public abstract Builder message(String message);

        public abstract Builder messageColor(Integer messageColor);

        public abstract Builder numberOfStores(Integer numberOfStores);

        public abstract Builder nearestStoreDistance(double nearestStoreDistance);

        public abstract Reward build();
    }
}
