/*
 * Immutable result of redeeming a promo code, built through builder(). Both description and link
 * are @Nullable, so build() succeeds even if neither is set, and both accessors then return null.
 */
package me.branevex.app.android.prod.domain.dto;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PromoCodeRedeemResult {

    @Nullable
    public abstract String description();

    @Nullable
    public abstract String link();

    public static Builder builder() {
        return new AutoValue_PromoCodeRedeemResult.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder description(String description);

        public abstract Builder link(String link);

        public abstract PromoCodeRedeemResult build();
    }
}
