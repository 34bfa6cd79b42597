/*
 * Adds Android Parcelable support to a container holding a BrandItemType and a BrandItem.
 * writeToParcel writes the type's enum name and then the item, and CREATOR reads them back in that
 * same order to build a new instance.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcel;
import android.os.Parcelable;

final class AutoValue_BrandItemContainer extends $AutoValue_BrandItemContainer {

  AutoValue_BrandItemContainer(BrandItemType type, BrandItem item) {
    super(type, item);
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // The write order must match createFromParcel: name first, then item. type() must be non-null,
    // or name() throws.
    out.writeString(type().name());
    out.writeParcelable(item(), flags);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<AutoValue_BrandItemContainer> CREATOR
      = new Parcelable.Creator<AutoValue_BrandItemContainer>() {
        @Override
        public AutoValue_BrandItemContainer createFromParcel(Parcel in) {
          // valueOf throws IllegalArgumentException if the stored name matches no BrandItemType
          // constant. The item is read with BrandItem's class loader so that its class can be
          // found.
          return new AutoValue_BrandItemContainer(
              BrandItemType.valueOf(in.readString()),
              (BrandItem) in.readParcelable(BrandItem.class.getClassLoader())
          );
        }
        @Override
        public AutoValue_BrandItemContainer[] newArray(int size) {
          return new AutoValue_BrandItemContainer[size];
        }
      };

}
