/*
 * Maps each coupon type to a description string that toString returns and fromString parses back.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

public enum CouponType {
    IMAGE ("ImageReceipt"),
    DIGITAL ("DigitalReceipt"),
    PHONE ("PhoneReceipt");

    private final String description;

    CouponType(String description) {
        this.description = description;
    }


    /**
     * Unknown or null input yields null rather than an exception: "DigitalReceipt" gives DIGITAL,
     * but "digitalreceipt" gives null.
     */
    public static CouponType fromString(String couponType) {
        if(DIGITAL.description.equals(couponType))
            return DIGITAL;
        else if(IMAGE.description.equals(couponType))
            return IMAGE;
        else if(PHONE.description.equals(couponType))
            return PHONE;

        return null;
    }

    @Override
    public String toString() {
        return description;
    }
}
