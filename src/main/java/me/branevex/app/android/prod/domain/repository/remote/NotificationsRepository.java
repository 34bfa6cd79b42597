package me.branevex.app.android.prod.domain.repository.remote;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.dto.notification.Notification;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.mapper.NotificationMapper;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.notification.NotificationResponseBody;
import me.branevex.app.android.prod.rest.body.notification.ReadNotificationRequestBody;
import me.branevex.app.android.prod.rest.body.notification.UnreadResponseBody;
import me.branevex.app.android.prod.rest.endpoint.NotificationsEndpoint;

public final class NotificationsRepository {

    private static final String logTag = NotificationsRepository.class.getSimpleName();

    /**
     * Kept protected so a subclass can supply a different endpoint. Callers treat a null result as
     * unauthorized.
     */
    protected NotificationsEndpoint createEndpoint() {
        return ServiceGenerator.createAuthenticatedService(NotificationsEndpoint.class);
    }

    public void loadUnreadCount(final RepositoryCallback<Integer> callback) {
        NotificationsEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
        }
        else {
            endpoint.getUnreads()
                    .enqueue(new ApiCallback<DataResponse<UnreadResponseBody>>(callback) {

                        @Override
                        public void onSuccess(final DataResponse<UnreadResponseBody> data) {
                            UnreadResponseBody unreadResponse = data.getData();
                            // A missing unread body counts as zero unread notifications instead of
                            // an error.
                            int count = unreadResponse != null ? unreadResponse.unreadCount() : 0;
                            callback.onSuccess(count);
                        }

                    });
        }
    }

    /**
     * Loads all notifications. If any one of them fails to parse, the whole load is reported as a
     * remote error.
     */
    public void loadNotifications(final RepositoryCallback<List<Notification>> callback) {
        NotificationsEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
        }
        else {
            endpoint.getNotifications().enqueue(
                    new ApiCallback<DataResponse<List<NotificationResponseBody>>>(callback) {

                        @Override
                        public void onSuccess(final DataResponse<List<NotificationResponseBody>> data) {
                            List<NotificationResponseBody> rawNotifications = data.getData();

                            List<Notification> notifications = new ArrayList<>(rawNotifications.size());

                            NotificationMapper mapper = new NotificationMapper();
                            for (NotificationResponseBody rawNotification : rawNotifications) {
                                try {
                                    Notification notification = mapper.toNotification(rawNotification);
                                    notifications.add(notification);
                                }
                                catch (ParseException e) {
                                    AnalyticsTracker.logError(logTag, "Error parsing notification response", e);
                                    // The return stops the loop, so only an error is delivered and
                                    // partial results are never passed on.
                                    callback.onError(RepositoryError.remoteError());
                                    return;
                                }
                            }

                            callback.onSuccess(notifications);
                        }

                    });
        }
    }

    /**
     * Sends the ids of the given notifications to the server to mark them read. An empty list
     * still sends a request with no ids.
     */
    public void markAsRead(final List<Notification> notifications, final RepositoryCallback<Void> callback) {
        List<Long> idList = new ArrayList<>(notifications.size());
        for (Notification notification : notifications) {
            idList.add(notification.id());
        }

        ReadNotificationRequestBody requestBody = ReadNotificationRequestBody.create(idList);
        NotificationsEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        endpoint.putReadings(requestBody)
                .enqueue(new ApiCallback<EmptyResponseBody>(callback) {

                    @Override
                    public void onSuccess(final EmptyResponseBody data) {
                        callback.onSuccess(null);
                    }

                });
    }

}
