/*
 * Maps notification type strings to constants and back: each constant carries its lowercase
 * string, fromString resolves text to a constant and toString returns that string.
 */
package me.branevex.app.android.prod.domain.dto.notification;

public enum NotificationType {

    PURCHASE_APPROVED("purchase_approved"),
    PURCHASE_REJECTED("purchase_rejected"),
    OFFER("offer"),
    OTHER("other"),
    CREDIT_EXPIRING("credit_expiring"),
    CREDIT_EXPIRED("credit_expired"),
    CREDIT_BONUS("credit_bonus"),
    CREDIT_INVITATION("credit_invitation");

    private final String description;

    NotificationType(String description) {
        this.description = description;
    }

    /**
     * Compares what against each string in turn with exact, case-sensitive equals. Anything
     * unmatched, including null or "OFFER" in upper case, falls through to OTHER, which is also
     * the result for "other" itself.
     */
    public static NotificationType fromString(String what) {
        return PURCHASE_APPROVED.description.equals(what)
                ? PURCHASE_APPROVED
                : PURCHASE_REJECTED.description.equals(what)
                    ? PURCHASE_REJECTED
                    : OFFER.description.equals(what)
                        ? OFFER
                        : CREDIT_EXPIRING.description.equals(what)
                            ? CREDIT_EXPIRING
                            : CREDIT_EXPIRED.description.equals(what)
                                ? CREDIT_EXPIRED
                                : CREDIT_BONUS.description.equals(what)
                                    ? CREDIT_BONUS
                                    : CREDIT_INVITATION.description.equals(what)
                                        ? CREDIT_INVITATION
                                        : OTHER;
    }

    /**
     * Returns the lowercase string rather than the constant name, e.g. credit_bonus for
     * CREDIT_BONUS, so fromString(x.toString()) gives back x for every constant.
     */
    @Override
    public String toString() {
        return description;
    }

}
