/*
 * Maps each purchase status to the text that toString returns and fromString matches exactly, so
 * REPROVED prints and parses as "rejected".
 */
package me.branevex.app.android.prod.domain.dto.purchase;

public enum PurchaseStatus {
    APPROVED ("approved"),
    REPROVED ("rejected"),
    PENDING ("pending"),
    CANCELLED ("cancelled");

    private final String description;

    PurchaseStatus(String description) {
        this.description = description;
    }

    /**
     * Any other text, a different letter case or null returns null, so callers must handle a null
     * status.
     */
    public static PurchaseStatus fromString(String purchaseStatus) {
        if (APPROVED.description.equals(purchaseStatus))
            return APPROVED;
        else if (REPROVED.description.equals(purchaseStatus))
            return REPROVED;
        else if (PENDING.description.equals(purchaseStatus))
            return PENDING;
        else if (CANCELLED.description.equals(purchaseStatus))
            return CANCELLED;

        return null;
    }

    @Override
    public String toString() {
        return description;
    }
}
