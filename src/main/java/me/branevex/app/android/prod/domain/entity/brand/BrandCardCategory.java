/*
 * Holds the category data shown on a brand card. It is Serializable, so a card can be passed
 * between screens with it.
 */
package me.branevex.app.android.prod.domain.entity.brand;

import java.io.Serializable;

/**
 * The category a brand card belongs to: its id, the text shown and its colour.
 */
public final class BrandCardCategory implements Serializable {

    private String id;
    private String description;
    /**
     * Kept as the text received; nothing here parses it into a colour value.
     */
    private String color;

    public BrandCardCategory(String id, String description, String color) {
        this.id = id;
        this.description = description;
        this.color = color;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getColor() {
        return color;
    }
}
