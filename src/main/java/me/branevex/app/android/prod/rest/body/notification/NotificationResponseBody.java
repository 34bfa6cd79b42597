/*
 * Declares the read-only fields of a listed notification and hands out the Gson adapter that reads
 * and writes it.
 */
package me.branevex.app.android.prod.rest.body.notification;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

/**
 * An in-app notification as the server lists it. Dates are ISO date-time strings; readAt is null
 * while the notification is unread.
 */
public abstract class NotificationResponseBody {

    /**
     * Builds a new adapter on each call, and that adapter asks the given Gson for its field
     * adapters once, in its constructor.
     */
    public static TypeAdapter<NotificationResponseBody> typeAdapter(Gson gson) {
        return new AutoValue_NotificationResponseBody.GsonTypeAdapter(gson);
    }

    public abstract long id();

    public abstract String title();

    public abstract String description();

    @SerializedName("icon_url")
    public abstract String iconUrl();

    public abstract String link();

    @SerializedName("notification_type")
    public abstract String notificationType();

    @SerializedName("created_at")
    public abstract String createdAt();

    @SerializedName("read_at")
    public abstract String readAt();
}
