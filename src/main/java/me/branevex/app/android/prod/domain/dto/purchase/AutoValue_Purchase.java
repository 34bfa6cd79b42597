/*
 * Makes a Purchase parcelable. writeToParcel writes the id, status name, seal count, date, coupon
 * count, an optional image URL and the type name. CREATOR reads them back in the same order into a
 * new instance, whose constructor reapplies the null checks of $AutoValue_Purchase.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

import android.os.Parcel;

import java.util.Date;

final class AutoValue_Purchase extends $AutoValue_Purchase {
    AutoValue_Purchase(
        long id,
        PurchaseStatus purchaseStatus,
        int numberOfSeals,
        Date createdAt,
        int numberOfCoupons,
        String imageUrl,
        PurchaseType purchaseType) {
        super(id, purchaseStatus, numberOfSeals, createdAt, numberOfCoupons, imageUrl, purchaseType);
    }

    public static final Creator<AutoValue_Purchase> CREATOR = new Creator<AutoValue_Purchase>() {
        @Override
        public AutoValue_Purchase createFromParcel(Parcel in) {
            // Only imageUrl is optional: a leading int 0 means its string follows, and any other
            // value means null.
            return new AutoValue_Purchase(
                in.readLong(),
                PurchaseStatus.valueOf(in.readString()),
                in.readInt(),
                (java.util.Date) in.readSerializable(),
                in.readInt(),

                (in.readInt() == 0) ? in.readString() : null,

                PurchaseType.valueOf(in.readString())
            );
        }

        @Override
        public AutoValue_Purchase[] newArray(int size) {
            return new AutoValue_Purchase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        // Writes name() because PurchaseStatus.toString returns the description, such as
        // "rejected", which valueOf would not accept.
        dest.writeString(purchaseStatus().name());
        dest.writeInt(numberOfSeals());
        dest.writeSerializable(createdAt());
        dest.writeInt(numberOfCoupons());

        //nullable string
        if (imageUrl() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(imageUrl());
        }

        dest.writeString(purchaseType().name());
    }
}
