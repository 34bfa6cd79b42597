/*
 * Describes a receipt submission as an immutable parcelable value: its purchase, brand, type, URL,
 * optional file URL and the attached review. Changes are made by copying with withUrl or
 * withReview, which return a new instance and leave the original untouched.
 */
package me.branevex.app.android.prod.domain.dto;

import android.os.Parcelable;

import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

import java.util.List;

@AutoValue
public abstract class NewReceipt implements Parcelable {

    public abstract long purchaseId();

    public abstract String brandName();

    public abstract long brandId();

    public abstract NewReceiptType type();

    public abstract String url();

    @Nullable
    public abstract String fileUrl();

    public abstract int reviewRating();

    public abstract boolean positiveStoreReview();

    public abstract List<String> reviewSelectedItems();

    /**
     * A rating above zero counts as given; the builder's default of 0 means no rating.
     */
    public boolean hasRating() {
        return reviewRating() > 0;
    }

    public abstract NewReceipt withUrl(String url);

    public abstract NewReceipt withReview(int reviewRating, boolean positiveStoreReview, List<String> reviewSelectedItems);

    /**
     * Presets purchase id 0, rating 0 and a negative store review; brandName, brandId, type, url
     * and reviewSelectedItems must still be set before build, while fileUrl may stay null.
     */
    public static Builder builder() {
        return new AutoValue_NewReceipt.Builder()
                .purchaseId(0L)
                .reviewRating(0)
                .positiveStoreReview(false);
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract Builder purchaseId(long purchaseId);

        public abstract Builder brandName(String offerBrandName);

        public abstract Builder brandId(long offerBrandId);

        public abstract Builder type(NewReceiptType type);

        public abstract Builder url(String url);

        public abstract Builder fileUrl(String fileUrl);

        public abstract Builder reviewRating(int reviewRating);

        public abstract Builder positiveStoreReview(boolean positiveStoreReview);

        public abstract Builder reviewSelectedItems(List<String> reviewSelectedItems);

        public abstract NewReceipt build();

    }

}
