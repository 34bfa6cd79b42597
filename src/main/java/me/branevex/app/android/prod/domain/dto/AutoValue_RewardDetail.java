/*
 * Makes RewardDetail values Parcelable by writing its twelve properties in a fixed order in
 * writeToParcel and reading them back in the same order in CREATOR. No null markers are written,
 * so strings rely on Parcel's own null handling and the primitive fields take fixed slots.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

final class AutoValue_RewardDetail extends $AutoValue_RewardDetail {
    public static final Parcelable.Creator<AutoValue_RewardDetail> CREATOR =
            new Parcelable.Creator<AutoValue_RewardDetail>() {
                @Override
                public AutoValue_RewardDetail createFromParcel(Parcel in) {
                    // The reads must mirror writeToParcel slot for slot, e.g. id as a long, then
                    // four strings, then two ints; the items list comes last and uses
                    // RedeemableItem's class loader so its elements can be unmarshalled.
                    return new AutoValue_RewardDetail(in.readLong(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt(), in.readInt(), in.readString(), in.readString(), in.readLong(), in.readInt(), in.<RedeemableItem>readArrayList(RedeemableItem.class.getClassLoader()));
                }

                @Override
                public AutoValue_RewardDetail[] newArray(int size) {
                    return new AutoValue_RewardDetail[size];
                }
            };

    AutoValue_RewardDetail(long id, String name, String image, String description, String brandLogo, int currentPoints, int requiredPoints, String brandName, String storeMapPinImage, long brandId, int storesCount, List<RedeemableItem> items) {
        super(id, name, image, description, brandLogo, currentPoints, requiredPoints, brandName, storeMapPinImage, brandId, storesCount, items);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id());
        dest.writeString(name());
        dest.writeString(image());
        dest.writeString(description());
        dest.writeString(brandLogo());
        dest.writeInt(currentPoints());
        dest.writeInt(requiredPoints());
        dest.writeString(brandName());
        dest.writeString(storeMapPinImage());
        dest.writeLong(brandId());
        dest.writeInt(storesCount());
        // writeList records each element with its type so readArrayList in CREATOR can restore it.
        dest.writeList(items());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
