package me.branevex.app.android.prod.domain.dto.purchase;

import android.os.Parcelable;

import java.util.Date;

/**
 * Coupon data with a list status and action. url, rejectionReason and couponContestMessage survive
 * a parcel even when null.
 */
abstract public class CouponListItem implements Parcelable {
    abstract public long id();

    abstract public CouponType type();

    abstract public CouponListStatus status();

    abstract public CouponListAction action();

    abstract public Date createdAt();

    abstract public String url();

    abstract public int numberOfSeals();

    abstract public String rejectionReason();

    abstract public CouponContestAction couponContestAction();

    abstract public String couponContestMessage();

    abstract public static class Builder {
        abstract public Builder id(long id);

        abstract public Builder type(CouponType type);

        abstract public Builder status(CouponListStatus status);

        abstract public Builder action(CouponListAction action);

        abstract public Builder createdAt(Date date);

        abstract public Builder url(String url);

        abstract public Builder numberOfSeals(int numberOfSeals);

        abstract public Builder rejectionReason(String rejectionReason);

        abstract public Builder couponContestAction(CouponContestAction couponContestAction);

        abstract public Builder couponContestMessage(String couponContestMessage);

        abstract public CouponListItem build();
    }


    /**
     * Builder from the generated class. build() checks for required properties.
     */
    public static CouponListItem.Builder builder() {
        return new $AutoValue_CouponListItem.Builder();
    }

}
