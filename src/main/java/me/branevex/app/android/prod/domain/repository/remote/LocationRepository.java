/*
 * Posts the user's coordinates to an authenticated endpoint and reports completion through a
 * RepositoryCallback whose success value is null.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.location.UserLocationRequestBody;
import me.branevex.app.android.prod.rest.endpoint.LocationEndpoint;

import retrofit2.Call;

public final class LocationRepository {
    /**
     * A missing endpoint (no user session) is reported as unauthorized, as in the other
     * authenticated calls.
     */
    public void updateUserLocation(double latitude, double longitude, final RepositoryCallback<EmptyResponseBody> callback) {
        LocationEndpoint locationEndpoint = ServiceGenerator.createAuthenticatedService(LocationEndpoint.class);
        if (locationEndpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        // Latitude and longitude are wrapped into the request body exactly as given, with no range
        // checks here.
        Call<EmptyResponseBody> brandResponseBodyCall = locationEndpoint.postUserLocation(
                UserLocationRequestBody.create(latitude, longitude)
        );
        brandResponseBodyCall.enqueue(new ApiCallback<EmptyResponseBody>(callback) {
            @Override
            public void onSuccess(EmptyResponseBody data) {
                // The empty response body carries nothing useful, so success is signalled with
                // null; HTTP errors reach callback.onError through ApiCallback.
                callback.onSuccess(null);
            }
        });
    }
}
