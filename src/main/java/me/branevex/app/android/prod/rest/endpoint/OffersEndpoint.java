/*
 * Declares offer requests: the cities and stores where an offer is available, its details, and
 * redeeming it. The cities and stores lookups each have two overloads that hit the same URL, one
 * of which adds latitude and longitude query parameters. Every method returns a Call, so nothing
 * is sent until it is executed or enqueued.
 */
package me.branevex.app.android.prod.rest.endpoint;

import java.util.List;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.brand.items.details.OfferDetailResponseBody;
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

public interface OffersEndpoint {

  /**
   * This overload sends no latitude or longitude parameters at all.
   */
  @GET("/api/loyalty/v1/offers/{offerId}/cities")
  Call<DataResponse<List<StoreCityResponseBody>>> getCities(@Path("offerId") long offerId);

  @GET("/api/loyalty/v1/offers/{offerId}/cities")
  Call<DataResponse<List<StoreCityResponseBody>>> getCities(@Path("offerId") long offerId,
      @Query("latitude") double latitude, @Query("longitude") double longitude);

  /**
   * Unlike the other methods, offerId here is an int, so ids above Integer.MAX_VALUE cannot be
   * passed.
   */
  @GET("/api/loyalty/v1/offers/{offerId}")
  Call<DataResponse<OfferDetailResponseBody>> getOfferDetails(@Path("offerId") int offerId);

  /**
   * Stores come from the v2 path while cities use v1. A null city or state is dropped from the
   * URL.
   */
  @GET("/api/loyalty/v2/offers/{offerId}/stores")
  Call<DataResponse<List<StoreResponse>>> getOfferStores(@Path("offerId") long offerId,
      @Query("city") String cityId, @Query("state") String state);

  @GET("/api/loyalty/v2/offers/{offerId}/stores")
  Call<DataResponse<List<StoreResponse>>> getOfferStores(@Path("offerId") long offerId,
      @Query("city") String cityId, @Query("state") String state, @Query("latitude") double latitude,
      @Query("longitude") double longitude);

  /**
   * The redeem reply is a bare RedeemResponseBody, not wrapped in DataResponse like the lookups.
   */
  @POST("/api/loyalty/v1/offers/{offerId}/redeems")
  Call<RedeemResponseBody> postOfferRedeem(@Path("offerId") long offerId,
      @Body RedeemRequestBody body);
}
