/*
 * Marker type for parcelable items that a BrandItemContainer can hold.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;

public interface BrandItem extends Parcelable {
}
