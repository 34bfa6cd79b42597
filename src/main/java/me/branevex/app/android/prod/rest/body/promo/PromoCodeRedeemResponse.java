/*
 * Public abstract response type with a nullable link and description, and typeAdapter gives Gson a
 * new adapter that builds the concrete subclass.
 */
package me.branevex.app.android.prod.rest.body.promo;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class PromoCodeRedeemResponse {

    public static TypeAdapter<PromoCodeRedeemResponse> typeAdapter(Gson gson) {
        return new AutoValue_PromoCodeRedeemResponse.GsonTypeAdapter(gson);
    }

    public abstract String link();
    public abstract String description();
}
