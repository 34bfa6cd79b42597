/*
 * Models a review attached to a receipt request: a rating, a positive flag and a list of selected
 * items sent as "selected_tags". create builds a value directly from the three fields. typeAdapter
 * gives the Gson adapter that reads and writes that JSON shape.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

public abstract class ReceiptReviewRequestBody {

    public static ReceiptReviewRequestBody create(
            final int rating,
            final boolean positive,
            final List<String> selectedItems) {
        return new AutoValue_ReceiptReviewRequestBody(rating, positive, selectedItems);
    }

    public static TypeAdapter<ReceiptReviewRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_ReceiptReviewRequestBody.GsonTypeAdapter(gson);
    }

    public abstract int rating();

    public abstract boolean positive();

    @SerializedName("selected_tags")
    public abstract List<String> selectedItems();

}
