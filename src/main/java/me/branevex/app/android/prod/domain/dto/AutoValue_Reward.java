/*
 * Makes Reward values Parcelable: writeToParcel flattens the eight properties in a fixed order and
 * CREATOR rebuilds an instance by reading them back in that same order, so the two sequences must
 * change together. Each of the three nullable properties is preceded by an int marker.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_Reward extends $AutoValue_Reward {
    public static final Parcelable.Creator<AutoValue_Reward> CREATOR =
            new Parcelable.Creator<AutoValue_Reward>() {
                @Override
                public AutoValue_Reward createFromParcel(Parcel in) {
                    // Each nullable field reads a marker int first: 0 means a value follows,
                    // anything else yields null; e.g. a null message was written as just 1, so no
                    // string is read and message comes back null.
                    return new AutoValue_Reward(in.readLong(), in.readString(), in.readString(), in.readInt(), in.readInt() == 0 ? in.readInt() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readInt() : null, in.readDouble());
                }

                @Override
                public AutoValue_Reward[] newArray(int size) {
                    return new AutoValue_Reward[size];
                }
            };

    AutoValue_Reward(long id, String name, String image, int pointsRequired, Integer numberOfStores, String message, Integer messageColor, double nearestStoreDistance) {
        super(id, name, image, pointsRequired, numberOfStores, message, messageColor, nearestStoreDistance);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(name());
        dest.writeString(image());
        dest.writeInt(pointsRequired());
        if (numberOfStores() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeInt(numberOfStores());
        }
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
            dest.writeInt(messageColor());
        }
        // Distance is written last, after the optional blocks, matching the final readDouble in
        // CREATOR.
        dest.writeDouble(nearestStoreDistance());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
