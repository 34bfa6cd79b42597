/*
 * Declares the app notification requests: listing notifications, reading the unread summary, and
 * marking notifications read. Listing and the unread summary are plain GETs wrapped in
 * DataResponse, while putReadings sends its body with PUT and expects an EmptyResponseBody.
 */
package me.branevex.app.android.prod.rest.endpoint;

import java.util.List;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.notification.NotificationResponseBody;
import me.branevex.app.android.prod.rest.body.notification.ReadNotificationRequestBody;
import me.branevex.app.android.prod.rest.body.notification.UnreadResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.PUT;

public interface NotificationsEndpoint {

  /**
   * Sends no paging or filter parameters.
   */
  @GET("/api/loyalty/v1/app_notifications")
  Call<DataResponse<List<NotificationResponseBody>>> getNotifications();

  /**
   * The unreads path returns a single UnreadResponseBody, not a list.
   */
  @GET("/api/loyalty/v1/app_notifications/unreads")
  Call<DataResponse<UnreadResponseBody>> getUnreads();

  /**
   * Marks the notifications whose ids the body lists as read, on the readings path.
   */
  @PUT("/api/loyalty/v1/app_notifications/readings")
  Call<EmptyResponseBody> putReadings(@Body ReadNotificationRequestBody body);
}
