/*
 * Declares the properties of a purchase and an abstract Builder that assembles one. builder()
 * returns $AutoValue_Purchase.Builder, whose build() requires every property except imageUrl.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

import android.os.Parcelable;

import java.util.Date;

abstract public class Purchase implements Parcelable {
    abstract public long id();

    abstract public PurchaseStatus purchaseStatus();

    abstract public int numberOfSeals();

    abstract public Date createdAt();

    abstract public int numberOfCoupons();

    /**
     * May be null; it is the only property that build() and the constructor leave unchecked.
     */
    abstract public String imageUrl();

    abstract public PurchaseType purchaseType();


    public static abstract class Builder {
        abstract public Builder id(long id);

        abstract public Builder purchaseStatus(PurchaseStatus purchaseStatus);

        abstract public Builder numberOfSeals(int numberOfSeals);

        abstract public Builder createdAt(Date createdAt);

        abstract public Builder numberOfCoupons(int numberOfCoupons);

        abstract public Builder imageUrl(String imageUrl);

        abstract public Builder purchaseType(PurchaseType purchaseType);

        abstract public Purchase build();
    }


    public static Purchase.Builder builder() {
        return new $AutoValue_Purchase.Builder();
    }

}
