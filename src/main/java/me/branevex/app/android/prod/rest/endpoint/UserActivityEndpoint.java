/*
 * Declares one GET that loads the user's activities as a UserActivitiesResponseBody, not wrapped
 * in DataResponse.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.activity.UserActivitiesResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;

public interface UserActivityEndpoint {

  @GET("/api/loyalty/v1/activities")
  Call<UserActivitiesResponseBody> getMostRecentActivities();
}
