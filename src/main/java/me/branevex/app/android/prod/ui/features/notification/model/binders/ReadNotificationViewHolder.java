/*
 * Row that shows one notification, shared by read and unread rows. The view lookups run once in
 * the constructor and are kept in fields. The static BINDER then casts the generic holder back to
 * this class, fills title, description, date and icon from the Notification, and routes a click on
 * the whole row to the listener.
 */
package me.branevex.app.android.prod.ui.features.notification.model.binders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.ui.features.notification.adapter.NotificationAdapter;
import me.branevex.app.android.prod.ui.features.notification.model.NotificationActionListener;
import me.branevex.app.android.prod.ui.features.notification.model.viewmodel.NotificationViewModel;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.util.DateFormatter;

/**
 * A notification row: icon, title, description and date; a click opens the notification.
 */
public class ReadNotificationViewHolder extends NotificationAdapter.ItemViewHolder {

  public static final NotificationViewModel.Binder BINDER = new NotificationViewModel.Binder() {
    @Override public void bind(NotificationAdapter.ItemViewHolder holder,
        final Notification notification, final NotificationActionListener listener,
        ImageLoader imageLoader) {
      // The cast holds only for holders the adapter built as this class or its
      // UnreadNotificationViewHolder subclass, that is the view types 2 and 3 that carry this
      // binder. Any other holder throws ClassCastException.
      ReadNotificationViewHolder row = (ReadNotificationViewHolder) holder;
      row.titleText.setText(notification.title());
      row.descriptionText.setText(notification.description());
      // The creation time is formatted with the app's shared date-and-time pattern, so every row
      // shows dates the same way.
      row.dateText.setText(DateFormatter.dateTimeSlash().format(notification.createdAt()));
      imageLoader.load(notification.iconUrl(), row.iconImage, R.drawable.ic_generic_notification);
      // The click listener is set again on every bind and replaces the one from the row's previous
      // notification. A recycled row therefore never opens an earlier item.
      row.itemView.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          listener.onNotificationClick(notification);
        }
      });
    }
  };

  /**
   * Package-visible rather than private so UnreadNotificationViewHolder can make the title bold.
   */
  final TextView titleText;
  private final TextView descriptionText;
  private final TextView dateText;
  private final ImageView iconImage;

  public ReadNotificationViewHolder(LayoutInflater inflater, ViewGroup parent) {
    super(inflater.inflate(R.layout.row_notification, parent, false));
    titleText = (TextView) itemView.findViewById(R.id.notification_title);
    descriptionText = (TextView) itemView.findViewById(R.id.notification_description);
    dateText = (TextView) itemView.findViewById(R.id.notification_date);
    iconImage = (ImageView) itemView.findViewById(R.id.notification_icon);
  }
}
