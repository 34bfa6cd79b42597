package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.f;
import com.google.gson.s;

/**
 * Request body holding only the receipt's url. Instances are built through the Builder.
 */
public abstract class ReceiptDataRequestBody {

    public static s<ReceiptDataRequestBody> typeAdapter(f gson) {
        return new AutoValue_ReceiptDataRequestBody.GsonTypeAdapter(gson);
    }

    public static Builder builder() {
        return new $AutoValue_ReceiptDataRequestBody.Builder();
    }

    public abstract String url();

    public abstract static class Builder {

        public abstract Builder url(String url);

        public abstract ReceiptDataRequestBody build();
    }
}
