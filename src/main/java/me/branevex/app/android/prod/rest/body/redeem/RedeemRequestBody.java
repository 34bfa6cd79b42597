package me.branevex.app.android.prod.rest.body.redeem;

import com.google.gson.a.c;
import com.google.gson.f;
import com.google.gson.s;

/**
 * Redeem request carrying only the password, sent as "redeem_password".
 */
public abstract class RedeemRequestBody {

    /**
     * Throws a NullPointerException for a null password, because the value constructor rejects
     * null.
     */
    public static RedeemRequestBody create(final String redeemPassword) {
        return new AutoValue_RedeemRequestBody(redeemPassword);
    }

    public static s<RedeemRequestBody> typeAdapter(f gson) {
        return new AutoValue_RedeemRequestBody.GsonTypeAdapter(gson);
    }

    @c(value = "redeem_password")
    public abstract String redeemPassword();

}
