/*
 * Maps each offer category to its lowercase wire string and back, with OTHER as the catch-all.
 */
package me.branevex.app.android.prod.domain.dto;

public enum OfferCategory {
    BIRTHDAY("birthday"),
    DOWNLOAD_AND_WIN("download_and_win"),
    BUY_AND_WIN("buy_and_win"),
    DISCOUNT("discount"),
    OTHER("other");

    private final String description;

    OfferCategory(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        // Returns the wire string, for example "buy_and_win", rather than the constant name.
        return description;
    }

    public static OfferCategory fromString(String description) {
        // Matches exactly and case-sensitively, and never returns null: null, "Discount" or any
        // unknown string falls through to OTHER.
        return BIRTHDAY.description.equals(description) ? BIRTHDAY :
                DOWNLOAD_AND_WIN.description.equals(description) ? DOWNLOAD_AND_WIN :
                        BUY_AND_WIN.description.equals(description) ? BUY_AND_WIN :
                                DISCOUNT.description.equals(description) ? DISCOUNT : OTHER;
    }
}
