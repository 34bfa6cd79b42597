package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

import java.util.List;

/**
 * Review attached to a receipt. The tag list is sent under "selected_tags".
 */
public abstract class ReceiptReviewRequestBody {

    public static ReceiptReviewRequestBody create(
            final int rating,
            final boolean positive,
            final List<String> selectedItems) {
        return new AutoValue_ReceiptReviewRequestBody(rating, positive, selectedItems);
    }

    public static s<ReceiptReviewRequestBody> typeAdapter(f gson) {
        return new AutoValue_ReceiptReviewRequestBody.GsonTypeAdapter(gson);
    }

    public abstract int rating();

    public abstract boolean positive();

    @c("selected_tags")
    public abstract List<String> selectedItems();

}
