/*
 * Immutable sign-up payload built through builder(). It only holds values and has no validation
 * logic of its own.
 */
package me.branevex.app.android.prod.domain.dto;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Date;

@AutoValue
public abstract class RegistrationDto {

    /**
     * name, email, password and gender are required and non-null; build() throws if any of them is
     * missing.
     */
    public abstract String name();

    public abstract String email();

    public abstract String password();

    public abstract Gender gender();

    /**
     * birthday, phoneNumber, cpf and facebookOAuthToken are optional and may be left null.
     */
    @Nullable
    public abstract Date birthday();

    @Nullable
    public abstract String phoneNumber();

    @Nullable
    public abstract String cpf();

    @Nullable
    public abstract String facebookOAuthToken();

    public static Builder builder() {
        return new AutoValue_RegistrationDto.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder name(String name);

        public abstract Builder email(String email);

        public abstract Builder password(String password);

        public abstract Builder gender(Gender gender);

        public abstract Builder birthday(Date birthday);

        public abstract Builder phoneNumber(String phoneNumber);

        public abstract Builder cpf(String cpf);

        public abstract Builder facebookOAuthToken(String facebookOAuthToken);

        /**
         * Checks only that required properties are present; it does not validate formats such as
         * the email address or the cpf.
         */
        public abstract RegistrationDto build();

    }
}
