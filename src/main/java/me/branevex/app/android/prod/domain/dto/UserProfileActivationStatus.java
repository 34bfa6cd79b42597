/*
 * Immutable, Parcelable set of three flags for cpf, email and phone, built through builder().
 * UserProfileDetails reads the email and phone flags in its activation checks.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class UserProfileActivationStatus implements Parcelable {

    public abstract boolean cpf();

    public abstract boolean email();

    public abstract boolean phone();

    public static Builder builder() {
        return new AutoValue_UserProfileActivationStatus.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder cpf(boolean cpf);

        public abstract Builder email(boolean email);

        public abstract Builder phone(boolean phone);

        /**
         * All three flags are required even though they are primitives; build() throws if any
         * setter was not called.
         */
        public abstract UserProfileActivationStatus build();
    }
}
