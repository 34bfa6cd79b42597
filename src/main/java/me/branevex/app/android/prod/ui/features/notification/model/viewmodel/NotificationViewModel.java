/*
 * Immutable record of one row's view type, binder and notification. It is created once per list
 * item and read by the adapter when it creates and binds rows.
 */
package me.branevex.app.android.prod.ui.features.notification.model.viewmodel;

import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.ui.features.notification.adapter.NotificationAdapter;
import me.branevex.app.android.prod.ui.features.notification.model.NotificationActionListener;
import me.branevex.app.android.prod.ui.image.ImageLoader;

/**
 * One row of the notification list: its view type (0 unread separator, 1 read separator, 2 unread
 * notification, 3 read notification), the binder that fills its view holder, and the notification
 * it shows (null for a separator).
 */
public final class NotificationViewModel {

  /**
   * Binders are shared, stateless instances, and each call receives everything it needs, so one
   * instance serves every row of its type. Each one casts the holder to the class the adapter
   * creates for the matching type.
   */
  public interface Binder {
    void bind(NotificationAdapter.ItemViewHolder holder, Notification notification,
        NotificationActionListener listener, ImageLoader imageLoader);
  }

  /**
   * Nothing checks that the type matches the binder; the item classes must keep each pair
   * consistent.
   */
  private final int type;
  private final Binder binder;
  private final Notification notificationItem;

  public NotificationViewModel(int type, Binder binder, Notification notificationItem) {
    this.type = type;
    this.binder = binder;
    this.notificationItem = notificationItem;
  }

  public int type() {
    return type;
  }

  public Binder binder() {
    return binder;
  }

  public Notification getNotificationItem() {
    return notificationItem;
  }
}
