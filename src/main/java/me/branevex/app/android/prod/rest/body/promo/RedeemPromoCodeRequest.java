/*
 * Public abstract request that carries a promo code. create builds an instance and rejects a null
 * code, and typeAdapter gives Gson the matching adapter.
 */
package me.branevex.app.android.prod.rest.body.promo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RedeemPromoCodeRequest {

    /**
     * Passing a null code throws NullPointerException from the constructor.
     */
    public static RedeemPromoCodeRequest create(String code) {
        return new AutoValue_RedeemPromoCodeRequest(code);
    }

    public static TypeAdapter<RedeemPromoCodeRequest> typeAdapter(Gson gson) {
        return new AutoValue_RedeemPromoCodeRequest.GsonTypeAdapter(gson);
    }

    public abstract String code();

}
