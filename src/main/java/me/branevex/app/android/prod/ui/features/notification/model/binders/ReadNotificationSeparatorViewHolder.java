/*
 * Separator row that heads the read notifications, inflated from its own layout. Its binder does
 * nothing and is paired with view type 1 in ReadSeparatorItem.
 */
package me.branevex.app.android.prod.ui.features.notification.model.binders;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.ui.features.notification.adapter.NotificationAdapter;
import me.branevex.app.android.prod.ui.features.notification.model.NotificationActionListener;
import me.branevex.app.android.prod.ui.features.notification.model.viewmodel.NotificationViewModel;
import me.branevex.app.android.prod.ui.image.ImageLoader;

/**
 * The "read" heading above the read notifications; it shows fixed text, so binding does nothing.
 */
public final class ReadNotificationSeparatorViewHolder extends NotificationAdapter.ItemViewHolder {

  /**
   * One stateless binder serves every read separator. For separators the notification argument is
   * null, so the binder must not read it. It attaches no listener because the row has nothing to
   * click.
   */
  public static final NotificationViewModel.Binder BINDER = new NotificationViewModel.Binder() {
    @Override public void bind(NotificationAdapter.ItemViewHolder holder, Notification notification,
        NotificationActionListener listener, ImageLoader imageLoader) {
    }
  };

  /**
   * attachToRoot is false, so the parent supplies layout params but the adapter, not the inflater,
   * adds the view to the parent.
   */
  public ReadNotificationSeparatorViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(inflater.inflate(R.layout.row_notification_read_separator, parent, false));
  }
}
