/*
 * Makes UserProfileDetails values Parcelable: writeToParcel writes the nine properties in a fixed
 * order and CREATOR reads them back in that order. Five optional properties carry a leading int
 * marker, the birthday travels as a Serializable Date and the activation status is nested as its
 * own Parcelable.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_UserProfileDetails extends $AutoValue_UserProfileDetails {
    public static final Parcelable.Creator<AutoValue_UserProfileDetails> CREATOR =
            new Parcelable.Creator<AutoValue_UserProfileDetails>() {
                @Override
                public AutoValue_UserProfileDetails createFromParcel(Parcel in) {
                    // Gender is read as its enum name and turned back with valueOf, which throws
                    // IllegalArgumentException for an unknown name, so renaming a Gender constant
                    // breaks parcels written under the old name.
                    return new AutoValue_UserProfileDetails(in.readLong(), in.readString(), in.readInt() == 0 ? me.branevex.app.android.prod.domain.dto.Gender.valueOf(in.readString()) : null, in.readString(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? (Date) in.readSerializable() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, (me.branevex.app.android.prod.domain.dto.UserProfileActivationStatus) in.readParcelable(me.branevex.app.android.prod.domain.dto.UserProfileActivationStatus.class.getClassLoader()));
                }

                @Override
                public AutoValue_UserProfileDetails[] newArray(int size) {
                    return new AutoValue_UserProfileDetails[size];
                }
            };

    AutoValue_UserProfileDetails(long id, String name, Gender gender, String email, String photoUrl, Date birthday, String phoneNumber, String cpf, UserProfileActivationStatus activationStatus) {
        super(id, name, gender, email, photoUrl, birthday, phoneNumber, cpf, activationStatus);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(name());
        if (gender() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Only the enum's name is stored, e.g. FEMALE is written as the string FEMALE after a
            // 0 marker.
            dest.writeString(gender().name());
        }
        dest.writeString(email());
        if (photoUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(photoUrl());
        }
        if (birthday() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // The Date goes through Java serialization, which readSerializable in CREATOR undoes
            // before the cast back to Date.
            dest.writeSerializable(birthday());
        }
        if (phoneNumber() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(phoneNumber());
        }
        if (cpf() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(cpf());
        }
        // The nested status is written with its class so readParcelable can find the matching
        // creator.
        dest.writeParcelable(activationStatus(), flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
