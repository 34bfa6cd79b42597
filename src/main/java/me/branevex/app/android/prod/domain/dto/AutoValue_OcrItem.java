/*
 * Carries two flags and an optional string through a Parcel. writeToParcel writes required, then
 * shows, then a null flag and the value, and CREATOR reads them back in that order.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_OcrItem extends $AutoValue_OcrItem {

    public static final Parcelable.Creator<AutoValue_OcrItem> CREATOR = new Parcelable.Creator<AutoValue_OcrItem>() {
        @Override
        public AutoValue_OcrItem createFromParcel(Parcel in) {
            return new AutoValue_OcrItem(in.readInt() == 1, in.readInt() == 1, in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_OcrItem[] newArray(int size) {
            return new AutoValue_OcrItem[size];
        }
    };

    AutoValue_OcrItem(final boolean required, final boolean shows, final String value) {
        super(required, shows, value);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(required() ? 1 : 0);
        out.writeInt(shows() ? 1 : 0);
        // Writes 1 alone for null, or 0 followed by the string; createFromParcel reads the string
        // only when the flag is 0, so both sides must agree on this layout.
        if (value() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(value());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
