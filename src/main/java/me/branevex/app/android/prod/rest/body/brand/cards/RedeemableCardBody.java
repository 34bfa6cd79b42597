/*
 * Describes a redeemable item, used for a brand card's reward and offer, with id, image, name,
 * description and points.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class RedeemableCardBody {

    public static TypeAdapter<RedeemableCardBody> typeAdapter(Gson gson) {
        return new AutoValue_RedeemableCardBody.GsonTypeAdapter(gson);
    }

    public abstract long id();

    /**
     * Maps to the JSON key main_image in the adapter's read and write.
     */
    @SerializedName("main_image")
    public abstract String image();

    public abstract String name();

    public abstract String description();

    public abstract int points();
}
