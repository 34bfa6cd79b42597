/*
 * Common shape of every list row. The adapter reads each row's type, binder and notification
 * through one view model.
 */
package me.branevex.app.android.prod.ui.features.notification.model.item;

import me.branevex.app.android.prod.ui.features.notification.model.viewmodel.NotificationViewModel;

/**
 * A row of the notification list, a separator or a notification.
 */
public interface NotificationListItem {

  NotificationViewModel getNotification();
}
