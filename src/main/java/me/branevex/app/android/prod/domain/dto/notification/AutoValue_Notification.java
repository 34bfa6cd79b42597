/*
 * Holds one immutable notification record and the builder that assembles it. Callers set values on
 * Builder, and build() checks that id, notificationType, title, description, iconUrl and createdAt
 * are present before calling the private constructor, so in a built instance only readAt and link
 * may be null. equals, hashCode and toString all read the same eight fields. equals and hashCode
 * call methods on the six required fields without null checks, relying on build() having rejected
 * nulls.
 */
package me.branevex.app.android.prod.domain.dto.notification;

import java.util.Date;

final class AutoValue_Notification extends Notification {

    private final long id;
    private final NotificationType notificationType;
    private final String title;
    private final String description;
    private final String iconUrl;
    private final Date createdAt;
    private final Date readAt;
    private final String link;

    /**
     * Private, so only code in this class, here build(), can call it; it stores each argument as
     * given and does no checks of its own.
     */
    private AutoValue_Notification(
            long id,
            NotificationType notificationType,
            String title,
            String description,
            String iconUrl,
            Date createdAt,
            Date readAt,
            String link) {
        this.id = id;
        this.notificationType = notificationType;
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.createdAt = createdAt;
        this.readAt = readAt;
        this.link = link;
    }

    @Override
    public long id() {
        return id;
    }

    @Override
    public NotificationType notificationType() {
        return notificationType;
    }

    @Override
    public String title() {
        return title;
    }

    @Override
    public String description() {
        return description;
    }

    @Override
    public String iconUrl() {
        return iconUrl;
    }

    @Override
    public Date createdAt() {
        return createdAt;
    }

    @Override
    public Date readAt() {
        return readAt;
    }

    @Override
    public String link() {
        return link;
    }

    /**
     * Prints all eight fields in declaration order; a null readAt or link shows as null.
     */
    @Override
    public String toString() {
        return "Notification{"
                + "id=" + id + ", "
                + "notificationType=" + notificationType + ", "
                + "title=" + title + ", "
                + "description=" + description + ", "
                + "iconUrl=" + iconUrl + ", "
                + "createdAt=" + createdAt + ", "
                + "readAt=" + readAt + ", "
                + "link=" + link
                + "}";
    }

    /**
     * Accepts any Notification, not just this class, and compares through the other side's
     * accessors. The six required fields are compared with equals directly; readAt and link use a
     * null-aware check, so two null readAt values count as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof Notification) {
            Notification that = (Notification) o;
            return (this.id == that.id())
                    && (this.notificationType.equals(that.notificationType()))
                    && (this.title.equals(that.title()))
                    && (this.description.equals(that.description()))
                    && (this.iconUrl.equals(that.iconUrl()))
                    && (this.createdAt.equals(that.createdAt()))
                    && ((this.readAt == null) ? (that.readAt() == null) : this.readAt.equals(that.readAt()))
                    && ((this.link == null) ? (that.link() == null) : this.link.equals(that.link()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Starts at 1, then for each field multiplies by 1000003 and XORs in that field's hash, in
        // the same order as equals, so equal objects get equal hashes; a null readAt or link
        // contributes 0.
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit id into an int by XORing its high and low halves: id 5 gives 5, and id
        // 1L<<32 gives 4294967297 before the cast, which keeps only the low bits and leaves 1.
        h ^= (int) ((id >>> 32) ^ id);
        h *= 1000003;
        h ^= notificationType.hashCode();
        h *= 1000003;
        h ^= title.hashCode();
        h *= 1000003;
        h ^= description.hashCode();
        h *= 1000003;
        h ^= iconUrl.hashCode();
        h *= 1000003;
        h ^= createdAt.hashCode();
        h *= 1000003;
        h ^= (readAt == null) ? 0 : readAt.hashCode();
        h *= 1000003;
        h ^= (link == null) ? 0 : link.hashCode();
        return h;
    }

    /**
     * Setters store values and return this so calls can be chained; nothing is checked until
     * build().
     */
    static final class Builder extends Notification.Builder {
        /**
         * Boxed so that null can mean id was never set; a primitive long would default to 0 and
         * hide the omission.
         */
        private Long id;
        private NotificationType notificationType;
        private String title;
        private String description;
        private String iconUrl;
        private Date createdAt;
        private Date readAt;
        private String link;
        Builder() {
        }
        /**
         * Copies all eight values from an existing Notification, so a caller can change a few and
         * build a new instance.
         */
        Builder(Notification source) {
            this.id = source.id();
            this.notificationType = source.notificationType();
            this.title = source.title();
            this.description = source.description();
            this.iconUrl = source.iconUrl();
            this.createdAt = source.createdAt();
            this.readAt = source.readAt();
            this.link = source.link();
        }
        @Override
        public Notification.Builder id(long id) {
            this.id = id;
            return this;
        }
        @Override
        public Notification.Builder notificationType(NotificationType notificationType) {
            this.notificationType = notificationType;
            return this;
        }
        @Override
        public Notification.Builder title(String title) {
            this.title = title;
            return this;
        }
        @Override
        public Notification.Builder description(String description) {
            this.description = description;
            return this;
        }
        @Override
        public Notification.Builder iconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }
        @Override
        public Notification.Builder createdAt(Date createdAt) {
            this.createdAt = createdAt;
            return this;
        }
        @Override
        public Notification.Builder readAt(Date readAt) {
            this.readAt = readAt;
            return this;
        }
        @Override
        public Notification.Builder link(String link) {
            this.link = link;
            return this;
        }
        @Override
        public Notification build() {
            // Collects the name of every missing required property, in this order, so one
            // exception reports them all; e.g. with title and iconUrl unset the message is
            // "Missing required properties: title iconUrl". readAt and link are not checked, so
            // they may stay null.
            String missing = "";
            if (id == null) {
                missing += " id";
            }
            if (notificationType == null) {
                missing += " notificationType";
            }
            if (title == null) {
                missing += " title";
            }
            if (description == null) {
                missing += " description";
            }
            if (iconUrl == null) {
                missing += " iconUrl";
            }
            if (createdAt == null) {
                missing += " createdAt";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // id is unboxed here; the checks above have already thrown if it was null, so the
            // unboxing cannot meet a null.
            return new AutoValue_Notification(
                    this.id,
                    this.notificationType,
                    this.title,
                    this.description,
                    this.iconUrl,
                    this.createdAt,
                    this.readAt,
                    this.link);
        }
    }

}
