/*
 * Declares one GET for offers near a coordinate, read as a list of OpportunityResponseBody items.
 */
package me.branevex.app.android.prod.rest.endpoint;

import java.util.List;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.opportunities.OpportunityResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface OpportunitiesEndpoint {

  /**
   * Latitude and longitude are primitive doubles and cannot be null, so a coordinate must be
   * supplied on every call.
   */
  @GET("/api/loyalty/v2/offers")
  Call<DataResponse<List<OpportunityResponseBody>>> getOpportunities(
      @Query("latitude") double latitude, @Query("longitude") double longitude);
}
