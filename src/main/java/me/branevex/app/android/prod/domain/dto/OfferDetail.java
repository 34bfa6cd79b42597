/*
 * Immutable full offer details, built with AutoValue through builder(). It is declared Parcelable
 * so an instance can be passed in an Intent or Bundle. No property is @Nullable, so every one,
 * items included, must be set to a non-null value before build() succeeds.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class OfferDetail implements Parcelable {

    public abstract long id();

    public abstract String image();

    public abstract String description();

    public abstract long brandId();

    public abstract String brandName();

    public abstract String brandLogo();

    public abstract String name();

    public abstract String storeMapPinImage();

    /**
     * storesCount is held on its own and is not derived from any list in this object.
     */
    public abstract int storesCount();

    /**
     * The redeemable entries for this offer; an empty list is allowed, null is not.
     */
    public abstract List<RedeemableItem> items();

    public static Builder builder() {
        return new AutoValue_OfferDetail.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder image(String image);

        public abstract Builder description(String description);

        public abstract Builder brandId(long brandId);

        public abstract Builder brandName(String brandName);

        public abstract Builder brandLogo(String brandLogo);

        public abstract Builder name(String name);

        public abstract Builder storeMapPinImage(String storeMapPinImage);

        public abstract Builder storesCount(int storesCount);

        public abstract Builder items(List<RedeemableItem> items);

        public abstract OfferDetail build();
    }
}
