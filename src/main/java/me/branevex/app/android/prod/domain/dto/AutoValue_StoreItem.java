/*
 * Makes StoreItem values Parcelable: writeToParcel emits name, address, three optional strings,
 * the coordinates, the distance and the map colour in that order, and CREATOR reads them back
 * identically. Any change to one sequence must be copied to the other, or later fields will be
 * read from the wrong bytes.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;

final class AutoValue_StoreItem extends $AutoValue_StoreItem {
    public static final Parcelable.Creator<AutoValue_StoreItem> CREATOR =
            new Parcelable.Creator<AutoValue_StoreItem>() {
                @Override
                public AutoValue_StoreItem createFromParcel(Parcel in) {
                    // Each of the three optional strings starts with a marker int, 0 for a value
                    // and 1 for null; the LatLng is read as a Parcelable through its own class
                    // loader.
                    return new AutoValue_StoreItem(in.readString(), in.readString(), in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, in.readInt() == 0 ? in.readString() : null, (com.google.android.gms.maps.model.LatLng) in.readParcelable(com.google.android.gms.maps.model.LatLng.class.getClassLoader()), in.readDouble(), in.readInt());
                }

                @Override
                public AutoValue_StoreItem[] newArray(int size) {
                    return new AutoValue_StoreItem[size];
                }
            };

    AutoValue_StoreItem(String name, String address, String pinImage, String brandName, String logoImage, LatLng latLng, double distance, int mapColor) {
        super(name, address, pinImage, brandName, logoImage, latLng, distance, mapColor);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
        dest.writeString(address());
        if (pinImage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(pinImage());
        }
        if (brandName() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(brandName());
        }
        if (logoImage() == null) {
            dest.writeInt(1);
        } else {
            dest.writeInt(0);
            dest.writeString(logoImage());
        }
        // writeParcelable records the class along with the coordinates so readParcelable can
        // rebuild a LatLng.
        dest.writeParcelable(latLng(), flags);
        dest.writeDouble(distance());
        dest.writeInt(mapColor());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
