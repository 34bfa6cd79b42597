/*
 * Describes a member-get-member record of three strings, with a factory for its Gson adapter.
 */
package me.branevex.app.android.prod.rest.body.brand.cards;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class CardsMemberGetMemberResponse {

    /**
     * Returns a new adapter on each call; its string defaults start at null.
     */
    public static TypeAdapter<CardsMemberGetMemberResponse> typeAdapter(Gson gson) {
        return new AutoValue_CardsMemberGetMemberResponse.GsonTypeAdapter(gson);
    }

    public abstract String text();

    public abstract String code();

    public abstract String link();
}
