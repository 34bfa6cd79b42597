/*
 * Declares the properties of a coupon and an abstract Builder that assembles one. builder()
 * returns the $AutoValue_Coupon.Builder implementation, and AutoValue_Coupon provides the
 * Parcelable side.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

abstract public class Coupon implements Parcelable {
    abstract public long id();

    abstract public CouponType type();

    abstract public CouponStatus status();

    abstract public Date createdAt();

    abstract public String url();

    abstract public int numberOfSeals();

    /**
     * Carries Gson's SerializedName annotation with the snake-case key for this property.
     */
    @SerializedName("rejection_reason")
    abstract public String rejectionReason();

    abstract public CouponContestAction contestAction();

    abstract public String contestMessage();

    abstract public static class Builder {
        abstract public Builder id(long id);

        abstract public Builder type(CouponType type);

        abstract public Builder status(CouponStatus couponStatus);

        abstract public Builder createdAt(Date date);

        abstract public Builder url(String url);

        abstract public Builder numberOfSeals(int numberOfSeals);

        abstract public Builder rejectionReason(String rejectionReason);

        abstract public Builder contestAction(CouponContestAction action);

        abstract public Builder contestMessage(String contestMessage);

        abstract public Coupon build();
    }


    /**
     * Each call returns a new builder, so separate callers never share builder state.
     */
    public static Coupon.Builder builder() {
        return new $AutoValue_Coupon.Builder();
    }

}
