/*
 * Serializable rule shown on a brand card, with title, description, image, a numeric value and a
 * sort position. BrandCardEntity holds a list of these. Fields are assigned only by the
 * five-argument constructor and read through getters.
 */
package me.branevex.app.android.prod.domain.entity.brand;

import java.io.Serializable;

public final class BrandCardRuleEntity implements Serializable {

    private String title;
    private String description;
    private String image;
    private double value;
    /**
     * Sort position among a card's rules; nothing here sorts by it.
     */
    private int order;

    /**
     * Leaves value and order 0 and all strings null.
     */
    public BrandCardRuleEntity() {
    }

    public BrandCardRuleEntity(String title, String description, String image, double value, int order) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.value = value;
        this.order = order;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public double getValue() {
        return value;
    }

    public int getOrder() {
        return order;
    }

    @Override
    public String toString() {
        return "BrandCardRuleEntity{" +
                "title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", image='" + image + '\'' +
                ", value=" + value +
                ", order=" + order +
                '}';
    }
}
