/*
 * Immutable offer summary, generated by AutoValue as AutoValue_Offer and created only through
 * builder(). The generated build() throws if a required property was never set. The generated code
 * rejects null for any property not marked @Nullable.
 */
package me.branevex.app.android.prod.domain.dto;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Offer implements BrandItem {

    public abstract long id();

    public abstract String name();

    /**
     * image and messageColor are the only optional properties; messageColor is a boxed Integer so
     * that it can be absent.
     */
    @Nullable
    public abstract String image();

    public abstract OfferCategory category();

    public abstract String message();

    @Nullable
    public abstract Integer messageColor();

    public abstract int numberOfStores();

    public abstract double nearestStoreDistance();

    public static Builder builder() {
        return new AutoValue_Offer.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder image(String image);

        public abstract Builder category(OfferCategory category);

        public abstract Builder message(String message);

        public abstract Builder messageColor(Integer messageColor);

        public abstract Builder numberOfStores(int numberOfStores);

        public abstract Builder nearestStoreDistance(double nearestStoreDistance);

        public abstract Offer build();
    }
}
