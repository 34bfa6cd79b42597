/*
 * Maps push category names to enum values; fromString needs an exact, case-sensitive name match
 * and turns null or any other string into DEFAULT.
 */
package me.branevex.app.android.prod.push.model;

public enum PushCategory {
    BRAND, DETAIL, WEB, RECEIPT, DEFAULT;

    public static PushCategory fromString(final String category) {
        return BRAND.name().equals(category) ? BRAND :
                DETAIL.name().equals(category) ? DETAIL :
                        WEB.name().equals(category) ? WEB :
                                RECEIPT.name().equals(category) ? RECEIPT :
                                        DEFAULT;
    }
}
