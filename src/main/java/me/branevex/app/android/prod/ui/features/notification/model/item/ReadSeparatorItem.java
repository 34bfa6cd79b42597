/*
 * List entry for the heading above the read notifications.
 */
package me.branevex.app.android.prod.ui.features.notification.model.item;

import me.branevex.app.android.prod.ui.features.notification.model.binders.ReadNotificationSeparatorViewHolder;
import me.branevex.app.android.prod.ui.features.notification.model.viewmodel.NotificationViewModel;

public final class ReadSeparatorItem implements NotificationListItem {

  private final NotificationViewModel viewModel;

  public ReadSeparatorItem() {
    // Type 1 with the binder that does nothing. The separator shows no notification, so null is
    // stored and never read.
    viewModel = new NotificationViewModel(1, ReadNotificationSeparatorViewHolder.BINDER, null);
  }

  @Override public NotificationViewModel getNotification() {
    return viewModel;
  }
}
