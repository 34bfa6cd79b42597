/*
 * Maps each receipt status to its lowercase wire string and back.
 */
package me.branevex.app.android.prod.domain.dto;

public enum ReceiptStatus {
    PENDING("pending"),
    REJECTED("rejected");

    private final String description;

    ReceiptStatus(String description) {
        this.description = description;
    }

    public static ReceiptStatus fromString(String description) {
        // Matches exactly and case-sensitively. Unlike OfferCategory there is no fallback: an
        // unknown or null string returns null, so callers must check the result.
        return PENDING.description.equals(description) ? PENDING
                : REJECTED.description.equals(description) ? REJECTED
                : null;
    }

    @Override
    public String toString() {
        return description;
    }
}
