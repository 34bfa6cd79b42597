/*
 * Holds the data needed to show and pick one redeemable item on a brand card. It is Serializable,
 * so it can be handed to another screen in a Bundle.
 */
package me.branevex.app.android.prod.domain.entity.brand;

import java.io.Serializable;

/**
 * The offer or reward shown on a brand card; an offer needs no points.
 */
public final class RedeemableBrandCardEntity implements Serializable {

    private long id;
    private String image;
    private String name;
    private String description;
    /**
     * The points needed to redeem. The class itself accepts any int, including 0 or a negative
     * value.
     */
    private int requiredPoints;

    /**
     * Nothing is validated. Image, name and description may be null.
     */
    public RedeemableBrandCardEntity(long id, String image, String name, String description, int requiredPoints) {
        this.id = id;
        this.image = image;
        this.name = name;
        this.description = description;
        this.requiredPoints = requiredPoints;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public int getRequiredPoints() {
        return requiredPoints;
    }
}
