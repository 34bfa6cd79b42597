/*
 * Drives the notification screen between the view and the interactor: start and refresh both go
 * through loadNotifications, which stores the loaded list in notifications and picks the list or
 * the empty state. Click, dismiss and mark-all send read state through the interactor and then
 * reload, except where a click opened a link. Every interactor callback is a ScreenCallback bound
 * to the activity.
 */
package me.branevex.app.android.prod.ui.features.notification;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.NotificationInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.ui.contract.NotificationsContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

/**
 * Notification presenter class
 */
final class NotificationPresenter implements NotificationsContract.Presenter {

  private final NotificationInteractor useCase;
  private final NotificationsContract.View view;
  private final BaseAppActivity activity;

  /**
   * Last successfully loaded list; onMarkAllAsRead scans it, so it needs a prior successful load
   * to be non-null.
   */
  private List<Notification> notifications;

  NotificationPresenter(BaseAppActivity activity, NotificationsContract.View view,
      NotificationInteractor useCase) {

    this.activity = activity;
    this.view = view;
    this.useCase = useCase;
  }

  @Override public void refresh() {
    loadNotifications();
  }

  /**
   * Opening the link comes first; when a link was opened no reload happens here, since the
   * fragment refreshes when the opened activity returns with request code 100. A notification that
   * is already read only navigates.
   */
  @Override public void onNotificationClick(Notification notification) {
    String link = notification.link();
    final boolean wasLinked = link != null;
    if (wasLinked) {
      Uri linkUri = Uri.parse(link);

      view.navigateToUri(linkUri);
    }

    if (notification.readAt() == null) {
      useCase.sendNotification(notification, new ScreenCallback<Void>(activity) {
        @Override public void onSuccess(Void aVoid) {
          if (!wasLinked) {
            refresh();
          }
        }

        @Override public void onError(List<String> errors) {
          if (!wasLinked) {
            refresh();
          }
        }
      });
    }
  }

  @Override public void onMarkAllAsRead() {
    view.showLoading(true);

    // Only unread entries are sent; for a list of three where one has readAt set, two are sent.
    List<Notification> unreadNotifications = new ArrayList<Notification>();
    for (Notification notification : notifications) {
      if (notification.readAt() == null) {
        unreadNotifications.add(notification);
      }
    }

    useCase.sendNotifications(unreadNotifications, new ScreenCallback<Void>(activity) {
      @Override public void onSuccess(Void aVoid) {
        view.showLoading(false);
        refresh();
      }

      // Loading is hidden after an error here; errors.get(0) assumes the error list has at least
      // one entry.
      @Override public void onError(List<String> errors) {
        view.showLoading(false);
        view.showError(errors.get(0));
      }
    });
  }

  @Override public void onNotificationDismiss(Notification notification) {
    view.showLoading(true);

    // Both outcomes reload, because the adapter has already removed the swiped row locally and the
    // list must be rebuilt from what the interactor returns.
    useCase.sendNotification(notification, new ScreenCallback<Void>(activity) {
      @Override public void onSuccess(Void aVoid) {
        refresh();
        view.showNotificationDismissedMessage();
      }

      @Override public void onError(List<String> errors) {
        refresh();
        view.showError(errors.get(0));
      }
    });
  }

  @Override public void start() {
    loadNotifications();
  }

  private void loadNotifications() {
    view.showLoading(true);

    useCase.loadNotifications(new ScreenCallback<List<Notification>>(activity) {
      @Override public void onSuccess(List<Notification> items) {
        notifications = items;
        view.showLoading(false);

        // An empty result shows the empty-state layout instead of an empty list.
        if (notifications.size() > 0) {
          view.showNotificationList(items);
        } else {
          view.showEmptyList();
        }
      }

      @Override public void onError(List<String> errors) {
        view.showLoading(false);
        view.showError(errors.get(0));
      }
    });
  }
}
