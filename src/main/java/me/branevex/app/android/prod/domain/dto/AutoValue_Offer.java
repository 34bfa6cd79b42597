/*
 * Makes Offer Parcelable, so it can travel in an Intent or Bundle. writeToParcel and CREATOR must
 * use the same field order. Every nullable field is preceded by an int flag, 1 for null and 0 when
 * the value follows, so the reader knows whether to read it.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Offer extends $AutoValue_Offer {
    /**
     * Android finds this public static CREATOR by name when it rebuilds the object from a parcel.
     */
    public static final Parcelable.Creator<AutoValue_Offer> CREATOR =
            new Parcelable.Creator<AutoValue_Offer>() {
                @Override
                public AutoValue_Offer createFromParcel(Parcel in) {
                    // Read in the order writeToParcel writes; a flag int of 0 means a value follows.
                    return new AutoValue_Offer(in.readLong(), in.readString(), in.readString(), in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readInt() : null, in.readDouble(), in.readInt() == 0 ? OfferCategory.valueOf(in.readString()) : null);
                }

                @Override
                public AutoValue_Offer[] newArray(int size) {
                    return new AutoValue_Offer[size];
                }
            };

    AutoValue_Offer(long id, String name, String image, int numberOfStores, String message, Integer messageColor, double nearestStoreDistance, OfferCategory category) {
        super(id, name, image, numberOfStores, message, messageColor, nearestStoreDistance, category);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        // name and image get no flag because writeString and readString carry null themselves.
        dest.writeString(name());
        dest.writeString(image());
        dest.writeInt(numberOfStores());
        // For example, message "Hi" and messageColor null are written as 0, "Hi", then 1 with
        // nothing after it.
        if (message() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(message());
        }
        if (messageColor() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Unboxed only on this branch, where the value is known not to be null.
            dest.writeInt(messageColor());
        }
        dest.writeDouble(nearestStoreDistance());
        if (category() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            // Written as the constant's name and read back with valueOf. A constant renamed or
            // removed between writing and reading would make valueOf throw.
            dest.writeString(category().name());
        }
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }
}
