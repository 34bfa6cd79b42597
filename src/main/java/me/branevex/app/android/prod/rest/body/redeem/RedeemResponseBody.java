/*
 * The reply to a redeem call has a creation time, a numeric id and a validation code, read from
 * "created_at", "id" and "validation_code". typeAdapter returns the Gson adapter that parses and
 * writes them.
 */
package me.branevex.app.android.prod.rest.body.redeem;

import com.google.gson.annotations.SerializedName;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class RedeemResponseBody {

    public static TypeAdapter<RedeemResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_RedeemResponseBody.GsonTypeAdapter(gson);
    }

    @SerializedName(value = "created_at")
    public abstract String createdAt();

    public abstract long id();

    @SerializedName(value = "validation_code")
    public abstract String validationCode();

}
