package me.branevex.app.android.prod.domain.repository.remote;

import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;
import me.branevex.app.android.prod.rest.body.location.UserLocationRequestBody;
import me.branevex.app.android.prod.rest.endpoint.LocationEndpoint;

import retrofit2.Call;

public final class LocationRepository {
    /**
     * The endpoint is not checked for null here, unlike the other authenticated calls.
     */
    public void updateUserLocation(double latitude, double longitude, final RepositoryCallback<EmptyResponseBody> callback) {
        LocationEndpoint locationEndpoint = ServiceGenerator.createAuthenticatedService(LocationEndpoint.class);
        Call<EmptyResponseBody> brandResponseBodyCall = locationEndpoint.postUserLocation(
                UserLocationRequestBody.create(latitude, longitude)
        );
        brandResponseBodyCall.enqueue(new ApiCallback<EmptyResponseBody>(callback) {
            @Override
            public void onSuccess(EmptyResponseBody data) {
                // The server body is dropped, and the caller receives null on success.
                callback.onSuccess(null);
            }
        });
    }
}
