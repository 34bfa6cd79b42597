/*
 * Immutable, Parcelable map entry for one store, built through builder(). name, latLng, distance
 * and mapColor are required; address, pinImage, logoImage and brandName may be null.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;
import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StoreItem implements Parcelable {

    public abstract String name();

    @Nullable
    public abstract String address();

    public abstract LatLng latLng();

    @Nullable
    public abstract String pinImage();

    @Nullable
    public abstract String logoImage();

    @Nullable
    public abstract String brandName();

    public abstract double distance();

    @ColorInt
    public abstract int mapColor();

    public static Builder builder() {
        return new AutoValue_StoreItem.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder name(String name);

        public abstract Builder address(String address);

        /**
         * latLng must be non-null, or build() fails.
         */
        public abstract Builder latLng(LatLng latLng);

        public abstract Builder pinImage(String pinImage);

        public abstract Builder logoImage(String logoImage);

        public abstract Builder brandName(String brandName);

        public abstract Builder distance(double distance);

        public abstract Builder mapColor(@ColorInt int mapColor);

        public abstract StoreItem build();
    }
}
