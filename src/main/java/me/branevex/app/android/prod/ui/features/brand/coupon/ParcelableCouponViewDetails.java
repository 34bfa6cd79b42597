/*
 * Adds Parcel encoding to the value class. writeToParcel and CREATOR.createFromParcel must keep
 * the same field order and the same markers. Required strings go as plain strings, and optional
 * CharSequences are written through TextUtils, which keeps parcelable spans. Reading rebuilds the
 * object through the constructor, so the non-null checks apply again.
 */
package me.branevex.app.android.prod.ui.features.brand.coupon;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

final class ParcelableCouponViewDetails extends CouponViewDetailsValue {
    ParcelableCouponViewDetails(String day, String month, String hour, CharSequence purchaseDate, String title,
            CharSequence description, int statusColor, int statusSecondaryColor, boolean hasFirstLineIcon,
            CharSequence firstLine, CharSequence secondLine) {
        super(day, month, hour, purchaseDate, title, description, statusColor, statusSecondaryColor,
                hasFirstLineIcon, firstLine, secondLine);
    }

    // Optional values are preceded by an int flag: 0 when a value follows, 1 when it is null.
    public static final Parcelable.Creator<ParcelableCouponViewDetails> CREATOR = new Creator<ParcelableCouponViewDetails>() {
        @Override
        public ParcelableCouponViewDetails createFromParcel(Parcel source) {
            // Reads must follow the write order in writeToParcel exactly. Reordering either side
            // would shift every later value.
            String day = source.readString();
            String month = source.readString();
            String hour = source.readString();

            CharSequence purchaseDate = null;
            int purchaseDateInt = source.readInt();
            // Only 0 means a value follows. Any other int leaves the field null and reads nothing
            // more for it.
            if (purchaseDateInt == 0) {
                purchaseDate = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
            }

            String title = source.readString();

            CharSequence description = null;
            int descriptionInt = source.readInt();
            if (descriptionInt == 0) {
                description = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
            }

            int statusColor = source.readInt();
            int statusSecondaryColor = source.readInt();

            boolean hasFirstLineIcon = false;
            int hasFirstLineIconInt = source.readInt();
            // Only 1 gives true, matching the writer, which sends 1 for true and 0 for false.
            if (hasFirstLineIconInt == 1) {
                hasFirstLineIcon = true;
            }

            CharSequence firstLine = null;
            int firstLineInt = source.readInt();
            if (firstLineInt == 0) {
                firstLine = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
            }

            CharSequence secondLine = null;
            int secondLineInt = source.readInt();
            if (secondLineInt == 0) {
                secondLine = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(source);
            }

            return new ParcelableCouponViewDetails(day, month, hour, purchaseDate, title, description, statusColor, statusSecondaryColor, hasFirstLineIcon, firstLine, secondLine);
        }

        @Override
        public ParcelableCouponViewDetails[] newArray(int size) {
            return new ParcelableCouponViewDetails[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the object writes no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getDay());
        dest.writeString(getMonth());
        dest.writeString(getHour());

        // Marker 1 means null and 0 means a CharSequence follows, as the creator expects.
        if (getPurchaseDate() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            TextUtils.writeToParcel(getPurchaseDate(), dest, flags);
        }

        dest.writeString(getTitle());

        if (getDescription() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            TextUtils.writeToParcel(getDescription(), dest, flags);
        }

        dest.writeInt(getStatusColor());
        dest.writeInt(getStatusSecondaryColor());
        // Booleans travel as ints: 1 for true, 0 for false.
        dest.writeInt(hasFirstLineIcon() ? 1 : 0);

        if (getFirstLine() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            TextUtils.writeToParcel(getFirstLine(), dest, flags);
        }

        if (getSecondLine() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            TextUtils.writeToParcel(getSecondLine(), dest, flags);
        }
    }
}
