/*
 * Immutable, Parcelable outcome of a redemption, built through builder(). It records, through
 * type, whether an offer or a reward was redeemed, along with the brand and the time. id, date,
 * type, brandId and brandName are required, and build() fails if one is missing or null.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class RedeemResult implements Parcelable {

    public abstract long id();

    public abstract Date date();

    public abstract RedeemType type();

    public abstract long brandId();

    public abstract String brandName();

    /**
     * validationCode and redeemedDescription may be null or left unset.
     */
    @Nullable
    public abstract String validationCode();

    @Nullable
    public abstract String redeemedDescription();

    public static Builder builder() {
        return new AutoValue_RedeemResult.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder id(long id);

        public abstract Builder date(Date date);

        public abstract Builder type(RedeemType type);

        public abstract Builder brandId(long brandId);

        public abstract Builder brandName(String brandName);

        public abstract Builder validationCode(String validationCode);

        public abstract Builder redeemedDescription(String redeemedDescription);

        public abstract RedeemResult build();
    }

}
