/*
 * Immutable AutoValue value tying a brand and a brand subscription id to the image URL and colour
 * string used for its selected card, built through create.
 */
package me.branevex.app.android.prod.domain.dto;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class CardIndicator {

    public abstract int brandId();

    public abstract long brandSubscriptionId();

    public abstract String selectedImageUrl();

    public abstract String selectionColor();

    public static CardIndicator create(int brandId, long brandSubscriptionId, String selectedImageUrl, String selectionColor) {
        return new AutoValue_CardIndicator(brandId, brandSubscriptionId, selectedImageUrl, selectionColor);
    }

}
