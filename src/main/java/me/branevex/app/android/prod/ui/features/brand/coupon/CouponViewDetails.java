/*
 * Declares the read-only data for showing one coupon: day, month name and hour parts, an optional
 * purchase date, title, description, two status colors, an icon flag and two text lines. Every
 * instance must also be Parcelable. Code in this package gets instances only through builder(), so
 * the required-field checks in the concrete builder always run.
 */
package me.branevex.app.android.prod.ui.features.brand.coupon;

import android.os.Parcelable;

abstract public class CouponViewDetails implements Parcelable {
    public abstract String getDay();
    public abstract String getMonth();
    public abstract String getHour();
    public abstract CharSequence getPurchaseDate();
    public abstract String getTitle();
    public abstract CharSequence getDescription();
    public abstract int getStatusColor();
    public abstract int getStatusSecondaryColor();
    public abstract boolean hasFirstLineIcon();
    public abstract CharSequence getFirstLine();
    public abstract CharSequence getSecondLine();

    /**
     * Each call returns a new mutable ValueBuilder. The setters change that same object and return
     * it, so one builder should fill only one item.
     */
    static Builder builder() {
        return new CouponViewDetailsValue.ValueBuilder();
    }

    /**
     * build() throws when day, month, hour, title, either status color or the icon flag was never
     * set. purchaseDate, description, firstLine and secondLine may stay null.
     */
    static abstract class Builder {
        abstract Builder setDay(String day);
        abstract Builder setMonth(String month);
        abstract Builder setHour(String hour);
        abstract Builder setPurchaseDate(CharSequence purchaseDate);
        abstract Builder setTitle(String title);
        abstract Builder setDescription(CharSequence description);
        abstract Builder setStatusColor(int statusColor);
        abstract Builder setStatusSecondaryColor(int statusSecondaryColor);
        abstract Builder setHasFirstLineIcon(boolean hasIcon);
        abstract Builder setFirstLine(CharSequence firstLine);
        abstract Builder setSecondLine(CharSequence secondLine);
        abstract CouponViewDetails build();
    }
}
