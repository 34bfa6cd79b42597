/*
 * Makes Opportunity Parcelable. The Parcelable.Creator rebuilds it by reading the fields in
 * exactly the order writeToParcel writes them. Only category and message carry the int null flag
 * (1 = null, 0 = value follows). The other strings rely on writeString/readString to carry null,
 * and the numbers are written raw.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Opportunity extends $AutoValue_Opportunity {
    /**
     * Android looks up this public static CREATOR field by name to unparcel the object.
     */
    public static final Parcelable.Creator<AutoValue_Opportunity> CREATOR =
            new Parcelable.Creator<AutoValue_Opportunity>() {
                @Override
                public AutoValue_Opportunity createFromParcel(Parcel in) {
                    // Read in the order writeToParcel writes; a flag int of 0 means a value follows.
                    return new AutoValue_Opportunity(in.readLong(), in.readDouble(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt() == 0 ? in.readString() : null, in.readString(), in.readInt() == 0 ? in.readString() : null);
                }

                @Override
                public AutoValue_Opportunity[] newArray(int size) {
                    return new AutoValue_Opportunity[size];
                }
            };

    AutoValue_Opportunity(long id, double distance, String imageUrl, String brandLogoUrl, String brandName, String nearestStoreName, int storesCount, String category, String name, String message) {
        super(id, distance, imageUrl, brandLogoUrl, brandName, nearestStoreName, storesCount, category, name, message);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeDouble(distance());
        dest.writeString(imageUrl());
        dest.writeString(brandLogoUrl());
        dest.writeString(brandName());
        dest.writeString(nearestStoreName());
        dest.writeInt(storesCount());
        // For example, category null and message "New" write 1 here, then name, then 0 and "New".
        if (category() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(category());
        }
        // name sits between the two flagged fields and has no flag of its own, so readString must
        // come right after the category value.
        dest.writeString(name());
        if (message() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(message());
        }
    }

    @Override
    public int describeContents() {
        // 0: nothing in the parcel is a file descriptor.
        return 0;
    }
}
