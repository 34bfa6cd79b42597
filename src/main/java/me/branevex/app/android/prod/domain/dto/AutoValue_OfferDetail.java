/*
 * Carries an offer through a Parcel. writeToParcel writes id, six strings, brandId, storesCount
 * and the items list in a fixed order, and CREATOR reads them back in exactly that order to call
 * the constructor. Strings go straight through writeString with no separate null flag.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_OfferDetail extends $AutoValue_OfferDetail {

    public static final Parcelable.Creator<AutoValue_OfferDetail> CREATOR = new Parcelable.Creator<AutoValue_OfferDetail>() {
        @Override
        public AutoValue_OfferDetail createFromParcel(Parcel in) {
            // Reads the items list with the RedeemableItem class loader so the Parcelable elements
            // written by writeList can be recreated; any reorder here must mirror writeToParcel.
            return new AutoValue_OfferDetail(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readLong(), in.readInt(), in.readArrayList(RedeemableItem.class.getClassLoader()));
        }

        @Override
        public AutoValue_OfferDetail[] newArray(int size) {
            return new AutoValue_OfferDetail[size];
        }
    };

    AutoValue_OfferDetail(final long id, final String name, final String description, final String image, final String brandLogo, final String brandName, final String storeMapPinImage, final long brandId, final int storesCount, final List<RedeemableItem> items) {
        super(id, name, description, image, brandLogo, brandName, storeMapPinImage, brandId, storesCount, items);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(id());
        out.writeString(name());
        out.writeString(description());
        out.writeString(image());
        out.writeString(brandLogo());
        out.writeString(brandName());
        out.writeString(storeMapPinImage());
        out.writeLong(brandId());
        out.writeInt(storesCount());
        out.writeList(items());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
