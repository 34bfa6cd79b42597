/*
 * Three flags telling whether the user's phone, CPF and email are activated. UserProfileEntity
 * reads them in isPhoneNumberActivated and isActivated. Instances come from Builder, whose build
 * passes all three collected flags to the protected constructor; any flag not set stays false. The
 * accessors are named after the fields, with no get prefix.
 */
package me.branevex.app.android.prod.domain.entity;

import java.io.Serializable;

public class UserProfileActivationEntity implements Serializable {

    private boolean phone;
    private boolean cpf;
    private boolean email;

    UserProfileActivationEntity() {

    }

    protected UserProfileActivationEntity(boolean phone,
                                          boolean cpf,
                                          boolean email) {
        this.phone = phone;
        this.cpf = cpf;
        this.email = email;
    }

    public boolean phone() {
        return phone;
    }

    public boolean cpf() {
        return cpf;
    }

    public boolean email() {
        return email;
    }


    public static Builder builder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return "UserProfileEntity{" +
                "phone=" + phone +
                ", cpf='" + cpf + '\'' +
                ", email=" + email +
                '}';
    }

    /**
     * Mutable builder; each setter returns the same builder so calls can be chained. build can be
     * called more than once, and each call gives a separate instance holding the current flags.
     */
    public static class Builder {

        private boolean phone;
        private boolean cpf;
        private boolean email;

        public Builder phone(boolean value) {
            this.phone = value;
            return this;
        }

        public Builder cpf(boolean value) {
            this.cpf = value;
            return this;
        }

        public Builder email(boolean value) {
            this.email = value;
            return this;
        }

        public UserProfileActivationEntity build() {
            return new UserProfileActivationEntity(phone, cpf, email);
        }
    }
}
