/*
 * Carries a redemption outcome through a Parcel. writeToParcel writes brandId, id, the type's
 * constant name, two strings, the date and an optional validation code. CREATOR reads them back in
 * that same order, so both sides must change together.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

final class AutoValue_RedeemResult extends $AutoValue_RedeemResult {

    public static final Parcelable.Creator<AutoValue_RedeemResult> CREATOR = new Parcelable.Creator<AutoValue_RedeemResult>() {
        @Override
        public AutoValue_RedeemResult createFromParcel(Parcel in) {
            // type is rebuilt with RedeemType.valueOf from the written name, date is read as a
            // Serializable and cast to Date, and validationCode is read only when its flag is 0.
            return new AutoValue_RedeemResult(in.readLong(), in.readLong(), RedeemType.valueOf(in.readString()), in.readString(), in.readString(), (Date) in.readSerializable(), in.readInt() == 0 ? in.readString() : null);
        }

        @Override
        public AutoValue_RedeemResult[] newArray(int size) {
            return new AutoValue_RedeemResult[size];
        }
    };

    AutoValue_RedeemResult(final long brandId, final long id, final RedeemType type, final String brandName, final String redeemedDescription, final Date date, final String validationCode) {
        super(brandId, id, type, brandName, redeemedDescription, date, validationCode);
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeLong(brandId());
        out.writeLong(id());
        out.writeString(type().name());
        out.writeString(brandName());
        out.writeString(redeemedDescription());
        // The Date goes through Java serialization, and createFromParcel casts it back, so the
        // matching readSerializable must stay at the same position.
        out.writeSerializable(date());
        if (validationCode() == null) {
            out.writeInt(1);
        } else {
            out.writeInt(0);
            out.writeString(validationCode());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
