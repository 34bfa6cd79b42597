/*
 * Immutable, Parcelable full reward details built through builder(). It has the same properties as
 * OfferDetail plus requiredPoints and currentPoints. No property is @Nullable, so every one must
 * be set to a non-null value before build().
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class RewardDetail implements Parcelable {

    public abstract long id();

    /**
     * requiredPoints and currentPoints are stored independently, and nothing here compares them.
     * Any difference must be worked out by the caller; for example, 300 required and 120 current
     * leaves 180 still missing.
     */
    public abstract int requiredPoints();

    public abstract int currentPoints();

    public abstract String image();

    public abstract String description();

    public abstract long brandId();

    public abstract String brandName();

    public abstract String brandLogo();

    public abstract String name();

    public abstract String storeMapPinImage();

    public abstract int storesCount();

    /**
     * items may be empty but not null.
     */
    public abstract List<RedeemableItem> items();

    public static Builder builder() {
        return new AutoValue_RewardDetail.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder requiredPoints(int requiredPoints);

        public abstract Builder currentPoints(int currentPoints);

        public abstract Builder image(String image);

        public abstract Builder description(String description);

        public abstract Builder brandId(long brandId);

        public abstract Builder brandName(String brandName);

        public abstract Builder brandLogo(String brandLogo);

        public abstract Builder name(String name);

        public abstract Builder storeMapPinImage(String storeMapPinImage);

        public abstract Builder storesCount(int storesCount);

        public abstract Builder items(List<RedeemableItem> items);

        public abstract RewardDetail build();
    }
}
