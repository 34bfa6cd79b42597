/*
 * List entry for an unread notification.
 */
package me.branevex.app.android.prod.ui.features.notification.model.item;

import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.ui.features.notification.model.binders.UnreadNotificationViewHolder;
import me.branevex.app.android.prod.ui.features.notification.model.viewmodel.NotificationViewModel;

public final class UnreadNotificationItem implements NotificationListItem {

  private final NotificationViewModel viewModel;

  public UnreadNotificationItem(Notification notification) {
    // Type 2 makes the adapter build the bold, tinted holder. UnreadNotificationViewHolder.BINDER
    // is the field it inherits, the same binder that read rows use.
    viewModel = new NotificationViewModel(2, UnreadNotificationViewHolder.BINDER, notification);
  }

  @Override public NotificationViewModel getNotification() {
    return viewModel;
  }
}
