package me.branevex.app.android.prod.rest.body.receipt.create;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

/**
 * Response to receipt creation. The id is boxed, so it can be absent.
 */
public abstract class ReceiptResponseBody {

    public static s<ReceiptResponseBody> typeAdapter(f gson) {
        return new AutoValue_ReceiptResponseBody.GsonTypeAdapter(gson);
    }

    public abstract boolean success();

    @c("id")
    public abstract Long receiptId();

}
