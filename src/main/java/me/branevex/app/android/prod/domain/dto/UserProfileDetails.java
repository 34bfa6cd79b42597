/*
 * A user profile built only through create(), whose arguments follow the accessor order. Only id
 * and name are required, and the rest may be null. The helper methods combine the nullable fields
 * with the optional, package-private activation status to answer activation questions.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.Date;

/**
 * An immutable type to describe an user profile
 */
@AutoValue
public abstract class UserProfileDetails implements Parcelable {

    public abstract long id();

    public abstract String name();

    @Nullable
    public abstract Gender gender();

    @Nullable
    public abstract String email();

    @Nullable
    public abstract String phoneNumber();

    @Nullable
    public abstract Date birthday();

    @Nullable
    public abstract String cpf();

    @Nullable
    public abstract String photoUrl();

    @Nullable
    abstract UserProfileActivationStatus activationStatus();

    public static UserProfileDetails create(long id, String name, @Nullable Gender gender,
                                            @Nullable String email, @Nullable String phoneNumber,
                                            @Nullable Date birthday, @Nullable String cpf,
                                            @Nullable String photoUrl,
                                            @Nullable UserProfileActivationStatus activationStatus) {
        return new AutoValue_UserProfileDetails(id, name, gender, email, phoneNumber, birthday, cpf,
                photoUrl, activationStatus);
    }

    public final String simpleName() {
        try {
            // Returns the text before the first space: "First Last" gives "First", and "" gives
            // "". A leading space, as in " First", gives "" because the first part is empty. For a
            // name made only of spaces, split returns an empty array, and the catch turns the
            // index error into "".
            return name().split(" ")[0];
        } catch (Exception ignored) {
            return "";
        }
    }

    public final boolean isActivated() {
        UserProfileActivationStatus activationStatus = activationStatus();
        // True only when a status is present, its email and phone flags are both set, and a cpf is
        // stored.
        return activationStatus != null && activationStatus.email() &&
                activationStatus.phone() && isCpfActivated();
    }

    public boolean isMailActivated() {
        UserProfileActivationStatus activationStatus = activationStatus();
        return email() != null && activationStatus != null && activationStatus.email();
    }

    public boolean isPhoneActivated() {
        UserProfileActivationStatus activationStatus = activationStatus();
        return phoneNumber() != null && activationStatus != null && activationStatus.phone();
    }

    public boolean isCpfActivated() {
        // Only checks that a cpf value is stored; activationStatus().cpf() plays no part here or
        // in isActivated.
        return cpf() != null;
    }

}
