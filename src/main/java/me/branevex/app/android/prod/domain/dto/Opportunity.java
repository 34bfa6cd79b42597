/*
 * Immutable, Parcelable summary of an opportunity together with its brand and nearest store, built
 * through builder(). Unlike Offer, category here is a raw String rather than OfferCategory. Every
 * property is required and non-null, so build() fails if any is left unset.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class Opportunity implements Parcelable {

    public abstract long id();

    public abstract String name();

    public abstract String imageUrl();

    public abstract String category();

    public abstract int storesCount();

    public abstract String brandName();

    public abstract String brandLogoUrl();

    public abstract String message();

    public abstract String nearestStoreName();

    /**
     * A plain double with no unit attached here. The builder must still set it even when no
     * distance is known, because AutoValue also requires primitives to be set.
     */
    public abstract double distance();

    public static Builder builder() {
        return new AutoValue_Opportunity.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder name(String name);

        public abstract Builder imageUrl(String imageUrl);

        public abstract Builder category(String category);

        public abstract Builder storesCount(int storesCount);

        public abstract Builder brandName(String brandName);

        public abstract Builder brandLogoUrl(String brandLogoUrl);

        public abstract Builder message(String message);

        public abstract Builder nearestStoreName(String nearestStoreName);

        public abstract Builder distance(double distance);

        public abstract Opportunity build();
    }
}
