/*
 * Immutable bundle of a push message's title, message, raw category string and parsed extras,
 * built in FcmReceiveService and broadcast as a Serializable intent extra. The enum category is
 * derived from the string only when it is first asked for.
 */
package me.branevex.app.android.prod.push.model;

import java.io.Serializable;

public final class NotificationPayloadBody implements Serializable {

    static final long serialVersionUID = 4188025299304623123L;

    private final String title;
    private final String message;
    private final String category;
    private final NotificationExtras extras;
    /**
     * Transient, so it is not serialized; after the object is read back from an intent it is null
     * and is recomputed from category.
     */
    private transient PushCategory pushCategory;

    /**
     * @param title    -> Notification title
     * @param message  -> A NOTIFICATION HAS BEEN RECEIVED
     * @param category -> Notification category "BRAND", "DETAIL", "WEB", "RECEIPT"
     */
    public NotificationPayloadBody(final String title, final String message,
                                   final String category,
                                   final NotificationExtras extras) {
        this.title = title;
        this.message = message;
        this.category = category;
        this.extras = extras;
    }

    public String getTitle() {
        return title;
    }

    public PushCategory getPushCategory() {
        // Lazy conversion: for category "WEB" the first call stores and returns WEB, while "web"
        // or null gives DEFAULT, since the match is exact.
        if (pushCategory == null) {
            pushCategory = PushCategory.fromString(category);
        }
        return pushCategory;
    }

    public NotificationExtras getExtras() {
        return extras;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "NotificationPayloadBody{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", category='" + category + '\'' +
                ", extras=" + extras +
                '}';
    }
}
