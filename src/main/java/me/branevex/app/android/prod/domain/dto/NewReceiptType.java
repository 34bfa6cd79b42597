/*
 * Lists the two capture modes and the receipt-type string sent for each. The string comes from
 * getDescription, not from the constant's name.
 */
package me.branevex.app.android.prod.domain.dto;

/**
 * How a new receipt was captured: a photo of it or the QR code of a digital receipt. The
 * description is the receipt type the server takes (see ReceiptType).
 */
public enum NewReceiptType {
    /**
     * The description differs from the constant name, so name() must not be sent in its place.
     */
    IMAGE("ImageReceipt"),
    QRCODE("DigitalReceipt");

    private final String description;

    NewReceiptType(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
