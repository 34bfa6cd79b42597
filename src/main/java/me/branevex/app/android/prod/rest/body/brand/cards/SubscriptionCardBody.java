/*
 * Declares a value type read through Gson with an id, balance, message and m2m member; typeAdapter
 * hands out a new AutoValue_SubscriptionCardBody.GsonTypeAdapter bound to the given Gson.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

abstract public class SubscriptionCardBody {

    public abstract long id();
    public abstract int balance();
    public abstract String message();
    public abstract CardsMemberGetMemberResponse m2m();

    public static TypeAdapter<SubscriptionCardBody> typeAdapter(Gson gson) {
        return new AutoValue_SubscriptionCardBody.GsonTypeAdapter(gson);
    }

}
