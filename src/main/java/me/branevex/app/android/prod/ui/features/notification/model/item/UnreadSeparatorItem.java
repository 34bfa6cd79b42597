/*
 * List entry for the heading above the unread notifications, which carries the mark-all-read
 * button.
 */
package me.branevex.app.android.prod.ui.features.notification.model.item;

import me.branevex.app.android.prod.ui.features.notification.model.binders.UnreadNotificationSeparatorViewHolder;
import me.branevex.app.android.prod.ui.features.notification.model.viewmodel.NotificationViewModel;

public final class UnreadSeparatorItem implements NotificationListItem {

  private final NotificationViewModel viewModel;

  public UnreadSeparatorItem() {
    // Type 0, with a null notification, because the binder only wires the button and never reads
    // it.
    viewModel = new NotificationViewModel(0, UnreadNotificationSeparatorViewHolder.BINDER, null);
  }

  @Override public NotificationViewModel getNotification() {
    return viewModel;
  }
}
