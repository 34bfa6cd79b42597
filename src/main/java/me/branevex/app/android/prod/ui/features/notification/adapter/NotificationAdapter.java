/*
 * Turns a flat notification list into RecyclerView rows, adding an unread and a read separator
 * before the first row of each kind. Each row's view model supplies the view type, which
 * newViewHolder maps to a holder, and the binder that fills that holder in bindItem. As the
 * ItemTouchAdapter behind the swipe helper, it lets only unread rows be swiped, reports the
 * dismissed notification to the listener and removes the row locally; updateItems rebuilds all
 * rows for a new load.
 */
package me.branevex.app.android.prod.ui.features.notification.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.ui.features.notification.model.NotificationActionListener;
import me.branevex.app.android.prod.ui.features.notification.model.binders.ReadNotificationSeparatorViewHolder;
import me.branevex.app.android.prod.ui.features.notification.model.binders.ReadNotificationViewHolder;
import me.branevex.app.android.prod.ui.features.notification.model.binders.UnreadNotificationSeparatorViewHolder;
import me.branevex.app.android.prod.ui.features.notification.model.binders.UnreadNotificationViewHolder;
import me.branevex.app.android.prod.ui.features.notification.model.item.NotificationListItem;
import me.branevex.app.android.prod.ui.features.notification.model.item.ReadNotificationItem;
import me.branevex.app.android.prod.ui.features.notification.model.item.ReadSeparatorItem;
import me.branevex.app.android.prod.ui.features.notification.model.item.UnreadNotificationItem;
import me.branevex.app.android.prod.ui.features.notification.model.item.UnreadSeparatorItem;
import me.branevex.app.android.prod.ui.features.notification.model.viewmodel.NotificationViewModel;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.view.swipe.ItemTouchAdapter;

public final class NotificationAdapter
    extends RecyclerView.Adapter<NotificationAdapter.ItemViewHolder> implements ItemTouchAdapter {

  private final LayoutInflater inflater;
  private final ImageLoader resourceProvider;
  private final NotificationActionListener listener;
  /**
   * Rebuilt by buildItems in the constructor and on each updateItems, and shrunk in place by
   * onItemDismiss.
   */
  private List<NotificationListItem> items;

  public NotificationAdapter(Context context, List<Notification> notifications,
      NotificationActionListener listener, ImageLoader resourceProvider) {
    this.items = buildItems(notifications);
    this.listener = listener;
    this.resourceProvider = resourceProvider;
    this.inflater = LayoutInflater.from(context);
  }

  public void updateItems(List<Notification> items) {
    this.items = buildItems(items);
    notifyDataSetChanged();
  }

  @Override public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return newViewHolder(parent, viewType);
  }

  /**
   * View types 0 to 3 map to unread separator, read separator, unread row and read row; any other
   * type returned by a view model throws.
   */
  public ItemViewHolder newViewHolder(ViewGroup parent, int viewType) {
    switch (viewType) {
      case 0:
        return new UnreadNotificationSeparatorViewHolder(inflater, parent);
      case 1:
        return new ReadNotificationSeparatorViewHolder(inflater, parent);
      case 2:
        return new UnreadNotificationViewHolder(inflater, parent);
      case 3:
        return new ReadNotificationViewHolder(inflater, parent);
    }
    throw new IllegalArgumentException("invalid parameters. viewType=" + viewType);
  }

  /**
   * The type comes from the row's view model, so it must be one of the four values newViewHolder
   * handles.
   */
  @Override public int getItemViewType(int position) {
    return items.get(position).getNotification().type();
  }

  @Override public void onBindViewHolder(ItemViewHolder holder, int position) {
    bindItem(holder, position);
  }

  public void bindItem(ItemViewHolder holder, int position) {
    NotificationListItem item = items.get(position);
    NotificationViewModel viewModel = item.getNotification();
    viewModel.binder()
        .bind(holder, viewModel.getNotificationItem(), listener, resourceProvider);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  /**
   * Separators are added once each, at the first unread and first read entry in input order; the
   * input is not sorted. For [unread A, read B, unread C] the result is [unread separator, A, read
   * separator, B, C]. An empty input gives no rows.
   */
  private List<NotificationListItem> buildItems(List<Notification> items) {
    // At most two separators are added, hence the extra capacity of two.
    List<NotificationListItem> list = new ArrayList<NotificationListItem>(items.size() + 2);

    boolean unreadSeparated = false;
    boolean readSeparated = false;

    for (Notification item : items) {
      if (item.readAt() == null) {
        if (!unreadSeparated) {
          list.add(new UnreadSeparatorItem());
          unreadSeparated = true;
        }
        list.add(new UnreadNotificationItem(item));
      } else {
        if (!readSeparated) {
          list.add(new ReadSeparatorItem());
          readSeparated = true;
        }
        list.add(new ReadNotificationItem(item));
      }
    }
    return list;
  }

  @Override public void onItemDismiss(int position) {
    // The listener gets the notification before the row is removed, since removing first would
    // shift the next row into this position.
    listener.onNotificationDismissed(items.get(position).getNotification().getNotificationItem());
    items.remove(position);
    notifyItemRemoved(position);
  }

  /**
   * Separators and read rows return false, so only unread notifications can be swiped away.
   */
  @Override public boolean canDismiss(RecyclerView.ViewHolder viewHolder) {
    return viewHolder instanceof UnreadNotificationViewHolder;
  }

  public static class ItemViewHolder extends RecyclerView.ViewHolder {

    public ItemViewHolder(View itemView) {
      super(itemView);
    }
  }
}
