/*
 * Holds a message's text and send time, both fixed at construction; nothing checks either one for
 * null.
 */
package me.branevex.app.android.prod.domain.dto;

import java.util.Date;

/**
 * An immutable object that represents an user message
 */
public final class UserMessage {

    private final String text;
    private final Date sentAt;

    public UserMessage(String text, Date sentAt) {
        this.text = text;
        this.sentAt = sentAt;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the stored Date object itself rather than a copy.
     */
    public Date getSentAt() {
        return sentAt;
    }

    @Override
    public String toString() {
        return "UserMessage{" +
                "text='" + text + '\'' +
                ", sentAt=" + sentAt +
                '}';
    }
}
