/*
 * Carries title, description and image strings through a Parcel. writeToParcel writes them in that
 * order and CREATOR reads them back in the same order, so the two must change together. Each
 * string goes through writeString with no separate null flag.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_RedeemableItem extends $AutoValue_RedeemableItem {

    public static final Parcelable.Creator<AutoValue_RedeemableItem> CREATOR = new Parcelable.Creator<AutoValue_RedeemableItem>() {
        @Override
        public AutoValue_RedeemableItem createFromParcel(Parcel in) {
            return new AutoValue_RedeemableItem(in.readString(), in.readString(), in.readString());
        }

        @Override
        public AutoValue_RedeemableItem[] newArray(int size) {
            return new AutoValue_RedeemableItem[size];
        }
    };

    AutoValue_RedeemableItem(final String title, final String description, final String image) {
        super(title, description, image);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(title());
        out.writeString(description());
        out.writeString(image());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
