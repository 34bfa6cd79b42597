/*
 * Declares the unread-count response and supplies the Gson adapter that maps unread_count to
 * unreadCount().
 */
package me.branevex.app.android.prod.rest.body.notification;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * The number of notifications the user has not read yet.
 */
public abstract class UnreadResponseBody {

    /**
     * Returns a fresh adapter on every call.
     */
    public static TypeAdapter<UnreadResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_UnreadResponseBody.GsonTypeAdapter(gson);
    }

    @SerializedName("unread_count")
    public abstract int unreadCount();
}
