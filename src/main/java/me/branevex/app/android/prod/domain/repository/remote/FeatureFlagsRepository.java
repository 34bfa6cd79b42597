/*
 * Loads the list of enabled feature-flag names and hands it to the callback without mapping. If a
 * login is stored for the given context it uses an authenticated endpoint, otherwise an anonymous
 * one.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import android.content.Context;

import java.util.List;

import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.local.LoginStore;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.endpoint.FeatureFlagsEndpoint;

public class FeatureFlagsRepository {

    public void loadFeatureFlags(final Context context, final RepositoryCallback<List<String>> callback) {
        final FeatureFlagsEndpoint endpoint;

        // A stored login only picks the endpoint type. With no login the anonymous service is
        // used, so the caller never gets an unauthorized error here.
        boolean isAuthenticated = LoginStore.getLogin(context) != null;
        if (isAuthenticated) {
            endpoint = ServiceGenerator.createAuthenticatedService(FeatureFlagsEndpoint.class);
        }
        else {
            endpoint = ServiceGenerator.createService(FeatureFlagsEndpoint.class);
        }

        endpoint.getFeatureFlags()
                .enqueue(new ApiCallback<DataResponse<List<String>>>(callback) {

                    @Override
                    public void onSuccess(final DataResponse<List<String>> data) {
                        // The envelope is unwrapped and the strings reach the caller unchanged.
                        callback.onSuccess(data.getData());
                    }

                });
    }

}
