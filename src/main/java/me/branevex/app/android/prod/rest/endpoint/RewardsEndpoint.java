/*
 * Declares reward requests: the cities and stores where a reward is available, its details, and
 * redeeming it. The cities and stores lookups each have two overloads on the same URL, one of
 * which adds latitude and longitude query parameters. The methods mirror those for offers, with
 * rewards in the path.
 */
package me.branevex.app.android.prod.rest.endpoint;

import java.util.List;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.brand.items.details.RewardDetailResponseBody;
import me.branevex.app.android.prod.rest.body.redeem.RedeemRequestBody;
import me.branevex.app.android.prod.rest.body.redeem.RedeemResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreCityResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RewardsEndpoint {

  /**
   * This overload sends no coordinate parameters.
   */
  @GET("/api/loyalty/v1/rewards/{rewardId}/cities")
  Call<DataResponse<List<StoreCityResponseBody>>> getCities(@Path("rewardId") long rewardId);

  @GET("/api/loyalty/v1/rewards/{rewardId}/cities")
  Call<DataResponse<List<StoreCityResponseBody>>> getCities(@Path("rewardId") long rewardId,
      @Query("latitude") double latitude, @Query("longitude") double longitude);

  /**
   * rewardId is an int here but a long in the other methods, so ids above Integer.MAX_VALUE cannot
   * be passed.
   */
  @GET("/api/loyalty/v1/rewards/{rewardId}")
  Call<DataResponse<RewardDetailResponseBody>> getRewardDetails(@Path("rewardId") int rewardId);

  /**
   * Stores come from the v2 path while cities use v1. A null city or state is dropped from the
   * URL.
   */
  @GET("/api/loyalty/v2/rewards/{rewardId}/stores")
  Call<DataResponse<List<StoreResponse>>> getRewardStores(@Path("rewardId") long rewardId,
      @Query("city") String cityId, @Query("state") String state);

  @GET("/api/loyalty/v2/rewards/{rewardId}/stores")
  Call<DataResponse<List<StoreResponse>>> getRewardStores(@Path("rewardId") long rewardId,
      @Query("city") String cityId, @Query("state") String state, @Query("latitude") double latitude,
      @Query("longitude") double longitude);

  /**
   * Posts to the rewards redeems path, taking a RedeemRequestBody and returning a
   * RedeemResponseBody that is not wrapped in DataResponse.
   */
  @POST("/api/loyalty/v1/rewards/{rewardId}/redeems")
  Call<RedeemResponseBody> postOfferRedeem(@Path("rewardId") long rewardId,
      @Body RedeemRequestBody redeemRequestBody);
}
