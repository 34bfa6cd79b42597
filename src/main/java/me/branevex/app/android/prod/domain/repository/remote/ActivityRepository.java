/*
 * Fetches the user's most recent activities from an authenticated endpoint and passes the parsed
 * body to the caller's callback. ApiCallback turns HTTP errors and transport failures into
 * RepositoryError values on that same callback.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.activity.UserActivitiesResponseBody;
import me.branevex.app.android.prod.rest.endpoint.UserActivityEndpoint;

import retrofit2.Call;

public final class ActivityRepository {

    public void fetchRecentActivities(final RepositoryCallback<UserActivitiesResponseBody> callback) {
        UserActivityEndpoint userActivityEndpoint = ServiceGenerator.createAuthenticatedService(UserActivityEndpoint.class);

        if (userActivityEndpoint == null) {
            return;
        }

        Call<UserActivitiesResponseBody> call = userActivityEndpoint.getMostRecentActivities();
        // The callback is also given to ApiCallback, which delivers the errors; only the success
        // body is forwarded here, unchanged.
        call.enqueue(new ApiCallback<UserActivitiesResponseBody>(callback) {
            @Override
            public void onSuccess(UserActivitiesResponseBody body) {
                callback.onSuccess(body);
            }
        });
    }
}
