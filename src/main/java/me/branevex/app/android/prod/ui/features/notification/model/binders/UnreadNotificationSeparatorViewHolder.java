/*
 * Separator row that heads the unread notifications and holds the button that marks them all read.
 * Its binder ignores the notification, which is null for separators, and wires the button to the
 * listener's onMarkAllRead.
 */
package me.branevex.app.android.prod.ui.features.notification.model.binders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.ui.features.notification.adapter.NotificationAdapter;
import me.branevex.app.android.prod.ui.features.notification.model.NotificationActionListener;
import me.branevex.app.android.prod.ui.features.notification.model.viewmodel.NotificationViewModel;
import me.branevex.app.android.prod.ui.image.ImageLoader;

/**
 * The "unread" heading above the unread notifications, with the button that marks all as read.
 */
public final class UnreadNotificationSeparatorViewHolder extends NotificationAdapter.ItemViewHolder {

  /**
   * Valid only for holders the adapter created for view type 0, the type UnreadSeparatorItem pairs
   * with this binder. The button listener is attached again on each bind, so it always calls the
   * current listener.
   */
  public static final NotificationViewModel.Binder BINDER = new NotificationViewModel.Binder() {
    @Override public void bind(NotificationAdapter.ItemViewHolder holder, Notification notification,
        final NotificationActionListener listener, ImageLoader imageLoader) {
      ((UnreadNotificationSeparatorViewHolder) holder).markAllButton
          .setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              listener.onMarkAllRead();
            }
          });
    }
  };

  /**
   * Typed as a plain View, so any clickable widget in the layout with this id works.
   */
  private final View markAllButton;

  public UnreadNotificationSeparatorViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(inflater.inflate(R.layout.row_notification_unread_separator, parent, false));
    markAllButton = itemView.findViewById(R.id.notification_mark_all_read);
  }
}
