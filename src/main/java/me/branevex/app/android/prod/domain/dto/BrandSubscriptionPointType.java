/*
 * Maps each point source to the lowercase string it is known by and back again.
 */
package me.branevex.app.android.prod.domain.dto;

public enum BrandSubscriptionPointType {

    BONUS("bonus"), IMAGE("image"), DIGITAL("nfce");

    private final String description;

    BrandSubscriptionPointType(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }

    /**
     * Returns the constant whose string matches exactly, e.g. nfce gives DIGITAL; any other text,
     * including null or a different letter case, gives null.
     */
    public static BrandSubscriptionPointType fromString(String desc) {
        return BONUS.description.equals(desc) ? BONUS :
                IMAGE.description.equals(desc) ? IMAGE :
                        DIGITAL.description.equals(desc) ? DIGITAL :
                                null;
    }
}
