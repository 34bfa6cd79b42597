/*
 * Declares the single request that fetches the point summary of one brand subscription, wrapped in
 * DataResponse.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.brand.subscriptions.PointSummaryResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface BrandSubscriptionsEndpoint {

  /**
   * The long id fills the brand_subscription_id segment of this v3 URL.
   */
  @GET("/api/loyalty/v3/brand_subscriptions/{brand_subscription_id}/points")
  Call<DataResponse<PointSummaryResponse>> getPoints(
      @Path("brand_subscription_id") long brandSubscriptionId);
}
