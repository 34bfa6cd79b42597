/*
 * Callbacks from the notification rows to the screen that hosts them. The binders attach them to
 * row clicks and to the mark-all button.
 */
package me.branevex.app.android.prod.ui.features.notification.model;

import me.branevex.app.android.prod.domain.dto.notification.Notification;

/**
 * What a user does on the notification list: opens a row, swipes an unread row away, or marks all
 * as read.
 */
public interface NotificationActionListener {

  void onNotificationClick(Notification notification);

  void onNotificationDismissed(Notification notification);

  void onMarkAllRead();
}
