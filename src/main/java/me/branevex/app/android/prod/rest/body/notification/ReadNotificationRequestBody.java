/*
 * Defines the body sent to mark notifications as read, together with its factory and Gson adapter.
 */
package me.branevex.app.android.prod.rest.body.notification;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import java.util.List;

/**
 * The ids of the notifications to mark as read.
 */
public abstract class ReadNotificationRequestBody {

    /**
     * Stores the list exactly as passed; no check is made for null or empty lists.
     */
    public static ReadNotificationRequestBody create(List<Long> ids) {
        return new AutoValue_ReadNotificationRequestBody(ids);
    }

    public static TypeAdapter<ReadNotificationRequestBody> typeAdapter(Gson gson) {
        return new AutoValue_ReadNotificationRequestBody.GsonTypeAdapter(gson);
    }

    public abstract List<Long> ids();
}
