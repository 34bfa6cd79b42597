package me.branevex.app.android.prod.domain;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.remote.NotificationsRepository;

/**
 * An interactor responsible for notification functionality.
 *
 */
public final class NotificationInteractor {

    public void loadUnreadCount(final ScreenCallback<Integer> callback) {

        NotificationsRepository notificationsRepository = new NotificationsRepository();

        notificationsRepository.loadUnreadCount(new CallbackAdapter(callback) {

            @Override
            public void onSuccess(Object result) {
                deliverCount((Integer) result);
            }

            void deliverCount(Integer count) {
                callback.onSuccess(count);
            }
        });
    }

    public void loadNotifications(final ScreenCallback<List<Notification>>callback) {

        NotificationsRepository notificationsRepository = new NotificationsRepository();
        // Errors are ignored here, so on failure the callback is never called.
        notificationsRepository.loadNotifications(new RepositoryCallback() {
            @Override
            public void onSuccess(Object result) {

                deliverNotifications((List<Notification>) result);
            }

            void deliverNotifications(List<Notification> notifications) {

                callback.onSuccess(notifications);
            }

            @Override
            public void onError(RepositoryError error) {

            }
        });
    }

    /**
     * Wraps one notification in a list for the batch mark-as-read call.
     */
    public void sendNotification(Notification notification, ScreenCallback<Void>callback) {
        List<Notification> notifications = new ArrayList<>(1);
        notifications.add(notification);
        sendNotifications(notifications, callback);
    }

    /**
     * Marks all given notifications as read in one request; success is delivered as null.
     */
    public void sendNotifications(List<Notification> notifications, final ScreenCallback<Void>callback) {

        NotificationsRepository notificationsRepository = new NotificationsRepository();
        notificationsRepository.markAsRead(notifications, new CallbackAdapter(callback) {
            @Override
            public void onSuccess(Object result) {
                deliverResult((Void)result);
            }

            void deliverResult(Void some){
                callback.onSuccess(null);
            }
        });
    }

}
