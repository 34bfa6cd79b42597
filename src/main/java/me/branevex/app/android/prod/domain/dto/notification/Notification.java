/*
 * Declares the read-only shape of a notification and a fluent builder for it. builder() hands out
 * the concrete builder, and its build() decides which properties are required.
 */
package me.branevex.app.android.prod.domain.dto.notification;

import java.util.Date;

public abstract class Notification {

    public abstract long id();

    public abstract NotificationType notificationType();

    public abstract String title();

    public abstract String description();

    public abstract String iconUrl();

    public abstract Date createdAt();

    public abstract Date readAt();

    public abstract String link();

    /**
     * Each call returns a new, empty builder, so one caller's settings never carry over to
     * another.
     */
    public static Builder builder() {
        return new AutoValue_Notification.Builder();
    }

    /**
     * Each setter returns the builder so calls chain; build() turns the collected values into a
     * Notification.
     */
    public abstract static class Builder {
        public abstract Builder id(long id);
        public abstract Builder notificationType(NotificationType newVal);
        public abstract Builder title(String newVal);
        public abstract Builder description(String newVal);
        public abstract Builder iconUrl(String newVal);
        public abstract Builder createdAt(Date newVal);
        public abstract Builder readAt(Date newVal);
        public abstract Builder link(String newVal);

        public abstract Notification build();
    }

}
