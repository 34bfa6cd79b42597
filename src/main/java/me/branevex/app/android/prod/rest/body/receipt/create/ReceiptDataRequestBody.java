/*
 * Holds the receipt data sent inside a create-receipt request, which is just a url string. Callers
 * make it with builder().url(...).build(), and typeAdapter returns the Gson adapter for it.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ReceiptDataRequestBody {

    public static TypeAdapter<ReceiptDataRequestBody> typeAdapter(Gson gson) {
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
