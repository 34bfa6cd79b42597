/*
 * Turns one notification response body into a Notification, parsing its timestamps with an ISO
 * date-time formatter held by each mapper instance. The created time is always parsed, and the
 * read time only when present. A ParseException from either date is not caught here but thrown to
 * the caller, so one malformed timestamp fails the whole mapping.
 */
package me.branevex.app.android.prod.domain.repository.mapper;

import android.support.annotation.WorkerThread;

import java.text.ParseException;
import java.util.Date;

import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.domain.dto.notification.NotificationType;
import me.branevex.app.android.prod.rest.body.notification.NotificationResponseBody;
import me.branevex.app.android.prod.util.DateFormatter;

/**
 * Handles the mapping of notifications from the API to native representations.
 */
public class NotificationMapper {

    private final DateFormatter dateParser = DateFormatter.isoDateTime();

    @WorkerThread
    public Notification toNotification(final NotificationResponseBody notificationResponse) throws ParseException {

        final Date createdAtDate = parseDate(notificationResponse.createdAt());

        final String readAt = notificationResponse.readAt();
        // Stays null when the response has no read time, and the builder receives that null.
        Date readAtDate = null;
        if (null != readAt) {
            readAtDate = parseDate(readAt);
        }

        return Notification.builder()
                .title(notificationResponse.title())
                .notificationType(NotificationType.fromString(notificationResponse.notificationType()))
                .createdAt(createdAtDate)
                .readAt(readAtDate)
                .description(notificationResponse.description())
                .iconUrl(notificationResponse.iconUrl())
                .id(notificationResponse.id())
                .link(notificationResponse.link())
                .build();
    }

    /**
     * Both timestamp fields go through this one method, so they share the same formatter.
     */
    private Date parseDate(final String date)
            throws ParseException {

        return dateParser.parse(date);
    }
}
