/*
 * Maps each receipt kind to its CamelCase wire string, such as "ImageReceipt", and back.
 */
package me.branevex.app.android.prod.domain.dto;

public enum ReceiptType {
    DIGITAL_RECEIPT("DigitalReceipt"),
    IMAGE_RECEIPT("ImageReceipt");

    private final String description;

    ReceiptType(String description) {
        this.description = description;
    }

    public static ReceiptType fromString(String description) {
        // The match is case-sensitive: "imagereceipt" or null yields null rather than a constant,
        // so the result needs a null check.
        return DIGITAL_RECEIPT.description.equals(description) ? DIGITAL_RECEIPT
                : IMAGE_RECEIPT.description.equals(description) ? IMAGE_RECEIPT
                : null;
    }

    @Override
    public String toString() {
        return description;
    }
}
