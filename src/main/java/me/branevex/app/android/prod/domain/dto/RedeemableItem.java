/*
 * Immutable, Parcelable entry used in the items lists of OfferDetail and RewardDetail, built
 * through builder().
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class RedeemableItem implements Parcelable {

    @Nullable
    public abstract String image();

    /**
     * title is the only required property. image and description may be null or never set, and
     * build() still succeeds.
     */
    public abstract String title();

    @Nullable
    public abstract String description();

    public static Builder builder() {
        return new AutoValue_RedeemableItem.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder image(String image);

        public abstract Builder title(String title);

        public abstract Builder description(String description);

        public abstract RedeemableItem build();
    }
}
