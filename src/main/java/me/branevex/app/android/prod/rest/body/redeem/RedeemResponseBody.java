package me.branevex.app.android.prod.rest.body.redeem;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

/**
 * Redeem response. createdAt is always present, id is a primitive, and validationCode is optional.
 */
public abstract class RedeemResponseBody {

    public static s<RedeemResponseBody> typeAdapter(f gson) {
        return new AutoValue_RedeemResponseBody.GsonTypeAdapter(gson);
    }

    @c(value = "created_at")
    public abstract String createdAt();

    public abstract long id();

    @c(value = "validation_code")
    public abstract String validationCode();

}
