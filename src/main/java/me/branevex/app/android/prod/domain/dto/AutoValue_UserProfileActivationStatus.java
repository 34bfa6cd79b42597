/*
 * Makes UserProfileActivationStatus Parcelable by storing its three flags, phone, cpf and email,
 * as ints in that fixed order and reading them back in the same order.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_UserProfileActivationStatus extends $AutoValue_UserProfileActivationStatus {
    public static final Parcelable.Creator<AutoValue_UserProfileActivationStatus> CREATOR =
            new Parcelable.Creator<AutoValue_UserProfileActivationStatus>() {
                @Override
                public AutoValue_UserProfileActivationStatus createFromParcel(Parcel in) {
                    // Only the int 1 reads back as true; writeToParcel writes 1 for true and 0 for
                    // false, so e.g. flags true, false, true travel as 1, 0, 1.
                    return new AutoValue_UserProfileActivationStatus(in.readInt() == 1, in.readInt() == 1, in.readInt() == 1);
                }

                @Override
                public AutoValue_UserProfileActivationStatus[] newArray(int size) {
                    return new AutoValue_UserProfileActivationStatus[size];
                }
            };

    AutoValue_UserProfileActivationStatus(boolean phone, boolean cpf, boolean email) {
        super(phone, cpf, email);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(phone() ? 1 : 0);
        dest.writeInt(cpf() ? 1 : 0);
        dest.writeInt(email() ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
