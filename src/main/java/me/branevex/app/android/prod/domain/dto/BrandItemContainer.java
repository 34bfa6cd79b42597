/*
 * Pairs a BrandItem with its BrandItemType tag, offer or reward, as an immutable parcelable value
 * made through the create factory.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class BrandItemContainer implements Parcelable {

    public abstract BrandItemType type();

    public abstract BrandItem item();

    public static BrandItemContainer create(BrandItemType type, BrandItem item) {
        return new AutoValue_BrandItemContainer(type, item);
    }

}
