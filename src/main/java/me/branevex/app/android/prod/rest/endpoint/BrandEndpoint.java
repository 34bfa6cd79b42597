/*
 * Declares the Retrofit requests for brand data: a brand's cities and stores near a coordinate, a
 * paged and filtered brand list, brand categories, and a brand's items. The two v1 lookups return
 * Call objects, which send nothing until executed or enqueued. The three v2 methods return RxJava
 * Observables, which need an RxJava call adapter on the Retrofit instance and send the request on
 * subscription.
 */
package me.branevex.app.android.prod.rest.endpoint;

import java.util.List;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.brand.BrandCategoryResponse;
import me.branevex.app.android.prod.rest.body.brand.cards.CardBrandResponseBody;
import me.branevex.app.android.prod.rest.body.brand.items.BrandItemsResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreCityResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface BrandEndpoint {

  /**
   * brandId fills the path segment, and both coordinates go out as query parameters.
   */
  @GET("/api/loyalty/v1/brands/{brandId}/cities")
  Call<DataResponse<List<StoreCityResponseBody>>> getCities(@Path("brandId") long brandId,
      @Query("latitude") double latitude, @Query("longitude") double longitude);

  /**
   * cityId is sent under the query name city, and Retrofit leaves a null city or state out of the
   * URL.
   */
  @GET("/api/loyalty/v1/brands/{brandId}/stores")
  Call<DataResponse<List<StoreResponse>>> getStoresForCity(@Path("brandId") long brandId,
      @Query("city") String cityId, @Query("state") String state, @Query("latitude") double latitude,
      @Query("longitude") double longitude);

  /**
   * Each element of categoryFilter becomes its own category[] parameter, so calling with no
   * categories sends none. A null name is omitted.
   */
  @GET("/api/loyalty/v2/brands/")
  Observable<DataResponse<List<CardBrandResponseBody>>> getBrands(
      @Query("latitude") double latitude, @Query("longitude") double longitude,
      @Query("page") int page, @Query("name") String name,
      @Query("category[]") String... categoryFilter);

  /**
   * Takes no parameters, so the category list does not depend on location.
   */
  @GET("/api/loyalty/v2/brands/categories")
  Observable<DataResponse<List<BrandCategoryResponse>>> getCategories();

  @GET("/api/loyalty/v2/brands/{brandId}/items")
  Observable<DataResponse<List<BrandItemsResponseBody>>> getBrandItemsList(
      @Path("brandId") long brandId, @Query("latitude") double latitude,
      @Query("longitude") double longitude);
}
