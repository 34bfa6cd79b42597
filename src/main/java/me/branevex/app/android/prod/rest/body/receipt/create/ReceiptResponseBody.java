/*
 * The reply to receipt creation carries a success flag and a receipt id under the JSON key "id".
 * receiptId is a boxed Long, so it can be null when the key is absent.
 */
package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class ReceiptResponseBody {

    public static TypeAdapter<ReceiptResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_ReceiptResponseBody.GsonTypeAdapter(gson);
    }

    public abstract boolean success();

    @SerializedName("id")
    public abstract Long receiptId();

}
