/*
 * List entry for a notification that has already been read.
 */
package me.branevex.app.android.prod.ui.features.notification.model.item;

import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.ui.features.notification.model.binders.ReadNotificationViewHolder;
import me.branevex.app.android.prod.ui.features.notification.model.viewmodel.NotificationViewModel;

public final class ReadNotificationItem implements NotificationListItem {

  private final NotificationViewModel viewModel;

  public ReadNotificationItem(Notification notification) {
    // Type 3 selects the plain row. The binder fills title, description, date and icon and opens
    // the notification on click.
    viewModel = new NotificationViewModel(3, ReadNotificationViewHolder.BINDER, notification);
  }

  @Override public NotificationViewModel getNotification() {
    return viewModel;
  }
}
