/*
 * Carries a receipt through an Android Parcel. writeToParcel flattens the nine properties into the
 * Parcel, and CREATOR.createFromParcel reads them back in the same order and passes them to the
 * superclass constructor. The two orders must stay in step, because adding, removing or reordering
 * a property on one side only shifts every later read.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_NewReceipt extends $AutoValue_NewReceipt {

    public static final Parcelable.Creator<AutoValue_NewReceipt> CREATOR = new Parcelable.Creator<AutoValue_NewReceipt>() {
        @Override
        public AutoValue_NewReceipt createFromParcel(Parcel in) {
            // For url and fileUrl an int flag comes first, 0 meaning a string follows and 1
            // meaning null. type is restored by valueOf from its constant name, so renaming a
            // NewReceiptType constant breaks reading parcels written under the old name.
            return new AutoValue_NewReceipt(in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readLong(), in.readString(), NewReceiptType.valueOf(in.readString()), in.readLong(), in.readInt() == 1, in.readInt(), in.readArrayList(String.class.getClassLoader()));
        }

        @Override
        public AutoValue_NewReceipt[] newArray(int size) {
            return new AutoValue_NewReceipt[size];
        }
    };

    AutoValue_NewReceipt(final String url, final String fileUrl, final long brandId, final String brandName, final NewReceiptType type, final long purchaseId, final boolean positiveStoreReview, final int reviewRating, final List<String> reviewSelectedItems) {
        super(url, fileUrl, brandId, brandName, type, purchaseId, positiveStoreReview, reviewRating, reviewSelectedItems);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (url() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(url());
        }

        if (fileUrl() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(fileUrl());
        }
        out.writeLong(brandId());
        out.writeString(brandName());
        out.writeString(type().name());
        out.writeLong(purchaseId());
        // The boolean travels as an int: 1 for true, and any other value is read back as false.
        out.writeInt(positiveStoreReview() ? 1 : 0);
        out.writeInt(reviewRating());
        out.writeList(reviewSelectedItems());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
