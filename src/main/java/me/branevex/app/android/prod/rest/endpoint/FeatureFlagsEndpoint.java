/*
 * Declares one GET that returns the user's features path as a list of strings wrapped in
 * DataResponse.
 */
package me.branevex.app.android.prod.rest.endpoint;

import java.util.List;

import me.branevex.app.android.prod.rest.body.DataResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FeatureFlagsEndpoint {
  @GET("/api/auth/v1/user/features") Call<DataResponse<List<String>>> getFeatureFlags();
}
