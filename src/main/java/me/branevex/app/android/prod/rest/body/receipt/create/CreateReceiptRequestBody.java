/*
 * Describes the top-level request for creating a receipt: a type string, a brand id sent as
 * "brand_id", and nested receipt data and review bodies. Instances are assembled by setting fields
 * on builder() and finishing with build(). typeAdapter supplies the Gson adapter that turns an
 * instance into JSON and back.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CreateReceiptRequestBody {

    public static TypeAdapter<CreateReceiptRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_CreateReceiptRequestBody.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_CreateReceiptRequestBody.Builder();
    }

    public abstract String type();

    @SerializedName("brand_id")
    public abstract long brandId();

    public abstract ReceiptDataRequestBody receipt();

    public abstract ReceiptReviewRequestBody review();

    public abstract static class Builder {

        public abstract Builder type(String type);

        public abstract Builder brandId(long brandId);

        public abstract Builder receipt(ReceiptDataRequestBody body);

        public abstract Builder review(ReceiptReviewRequestBody body);

        public abstract CreateReceiptRequestBody build();
    }
}
