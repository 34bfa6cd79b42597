/*
 * Makes a Coupon parcelable for Android. writeToParcel flattens the properties in a fixed order,
 * and CREATOR reads them back in that same order into a new instance through the $AutoValue_Coupon
 * constructor. Enums travel as their constant names, and the two optional strings are preceded by
 * an int presence marker.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

import android.os.Parcel;

import java.util.Date;

final class AutoValue_Coupon extends $AutoValue_Coupon {
    AutoValue_Coupon(
        long id,
        CouponType type,
        CouponStatus status,
        Date createdAt,
        String url,
        int numberOfSeals,
        String rejectionReason,
        CouponContestAction contestAction,
        String contestMessage) {
        super(id, type, status, createdAt, url, numberOfSeals, rejectionReason, contestAction, contestMessage);
    }

    public static final Creator<AutoValue_Coupon> CREATOR = new Creator<AutoValue_Coupon>() {
        @Override
        public AutoValue_Coupon createFromParcel(Parcel in) {
            // Reads must mirror writeToParcel one for one: a marker of 0 means a string follows,
            // and any other value means null with nothing more to read.
            return new AutoValue_Coupon(
                in.readLong(),
                CouponType.valueOf(in.readString()),
                CouponStatus.valueOf(in.readString()),
                (java.util.Date) in.readSerializable(),
                in.readString(),
                in.readInt(),

                (in.readInt()==0) ? in.readString() : null,

                CouponContestAction.valueOf(in.readString()),
                (in.readInt()==0) ? in.readString() : null
                );
        }

        @Override
        public AutoValue_Coupon[] newArray(int size) {
            return new AutoValue_Coupon[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        // Writes name() rather than toString(), because toString returns the description and
        // valueOf on the read side accepts only constant names; REPROVED would otherwise travel as
        // "rejected" and fail to parse.
        dest.writeString(type().name());
        dest.writeString(status().name());
        dest.writeSerializable(createdAt());
        dest.writeString(url());
        dest.writeInt(numberOfSeals());

        //nullable string
        if (rejectionReason() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rejectionReason());
        }

        dest.writeString(contestAction().name());

        //nullable string
        if (contestMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(contestMessage());
        }
    }
}
