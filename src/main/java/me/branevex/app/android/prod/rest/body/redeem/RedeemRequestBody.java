/*
 * The request body for redeeming carries only the redeem password, under the JSON key
 * "redeem_password". create builds it directly, and the constructor chain rejects null.
 * typeAdapter returns its Gson adapter.
 */
package me.branevex.app.android.prod.rest.body.redeem;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RedeemRequestBody {

    public static RedeemRequestBody create(final String redeemPassword) {
        return new AutoValue_RedeemRequestBody(redeemPassword);
    }

    public static TypeAdapter<RedeemRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_RedeemRequestBody.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "redeem_password")
    public abstract String redeemPassword();

}
