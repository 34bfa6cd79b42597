package me.branevex.app.android.prod.ui.contract;

import android.net.Uri;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

/**
 * Contract for the notifications list.
 */
public interface NotificationsContract {
    interface Presenter extends BasePresenter {

        /**
         * Called when a user clicks on a notification item
         */
        void onNotificationClick(Notification notification);

        /**
         * Called when a user dismisses a notification from the list
         */
        void onNotificationDismiss(Notification notification);

        /**
         * Call when the user clicks on 'Mark all as read' button
         */
        void onMarkAllAsRead();

        void refresh();
    }

    interface View extends ViewWithPresenter<Presenter> {

        /**
         * Used when there are notifications; an empty result goes to showEmptyList.
         */
        void showNotificationList(List<Notification> notifications);

        void showLoading(boolean enabled);

        void showError(String error);

        void showEmptyList();

        /**
         * A notification click can lead to a deep link opened by the view.
         */
        void navigateToUri(Uri deeplink);

        /**
         * Confirms that a dismissed notification was removed.
         */
        void showNotificationDismissedMessage();
    }
}
