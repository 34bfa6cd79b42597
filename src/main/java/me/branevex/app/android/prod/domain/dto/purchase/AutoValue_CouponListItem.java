/*
 * Makes a CouponListItem parcelable. writeToParcel writes the ten properties in a fixed order, and
 * CREATOR reads them back in that same order. Enum values travel by constant name through name()
 * and valueOf, and the date travels as a Serializable. url, rejectionReason and
 * couponContestMessage are optional strings, each preceded by an int marker.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

import android.os.Parcel;

import java.util.Date;

final class AutoValue_CouponListItem extends $AutoValue_CouponListItem {
    AutoValue_CouponListItem(
        long id,
        CouponType type,
        CouponListStatus status,
        CouponListAction action,
        Date createdAt,
        String url,
        int numberOfSeals,
        String rejectionReason,
        CouponContestAction couponContestAction,
        String couponContestMessage) {
        super(id, type, status, action, createdAt, url, numberOfSeals, rejectionReason, couponContestAction, couponContestMessage);
    }

    public static final Creator<AutoValue_CouponListItem> CREATOR = new Creator<AutoValue_CouponListItem>() {
        @Override
        public AutoValue_CouponListItem createFromParcel(Parcel in) {
            // Reads must match the writes below one for one. Each marker 0 is followed by a
            // string, and a nonzero marker means null; for a null url the stream holds only 1 at
            // that point, so the next read is numberOfSeals.
            return new AutoValue_CouponListItem(
                in.readLong(),
                CouponType.valueOf(in.readString()),
                CouponListStatus.valueOf(in.readString()),
                CouponListAction.valueOf(in.readString()),
                (java.util.Date) in.readSerializable(),

                (in.readInt() == 0) ? in.readString() : null,

                in.readInt(),

                (in.readInt() == 0) ? in.readString() : null,

                CouponContestAction.valueOf(in.readString()),
                (in.readInt() == 0) ? in.readString() : null
            );
        }

        @Override
        public AutoValue_CouponListItem[] newArray(int size) {
            return new AutoValue_CouponListItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        // These enum writes have no null marker, so type, status, action and couponContestAction
        // must each be non-null when the item is parceled, or name() throws.
        dest.writeString(type().name());
        dest.writeString(status().name());
        dest.writeString(action().name());
        dest.writeSerializable(createdAt());

        //nullable string
        if (url() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(url());
        }

        dest.writeInt(numberOfSeals());

        //nullable string
        if (rejectionReason() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(rejectionReason());
        }

        dest.writeString(couponContestAction().name());

        //nullable string
        if (couponContestMessage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(couponContestMessage());
        }
    }
}
