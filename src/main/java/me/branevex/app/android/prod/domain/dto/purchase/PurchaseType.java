/*
 * Maps each purchase type to a lowercase description that toString returns and fromString parses
 * back.
 */
package me.branevex.app.android.prod.domain.dto.purchase;

public enum PurchaseType {
    IMAGE ("image"),
    DIGITAL ("digital"),
    PHONE ("phone");

    private final String description;

    PurchaseType(String description) {
        this.description = description;
    }

    /**
     * Returns null for null or unmatched input: "phone" gives PHONE, while the constant name
     * "PHONE" gives null.
     */
    public static PurchaseType fromString(String purchaseType) {
        if(DIGITAL.description.equals(purchaseType))
            return DIGITAL;
        else if(IMAGE.description.equals(purchaseType))
            return IMAGE;
        else if(PHONE.description.equals(purchaseType))
            return PHONE;

        return null;
    }

    @Override
    public String toString() {
        return description;
    }
}
