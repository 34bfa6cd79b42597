/*
 * Gives authenticated access to offer data: the details of one offer, redeeming it with a code,
 * and listing the cities and stores where it is available. Each public method creates a fresh
 * endpoint. If none can be built it reports unauthorized synchronously; otherwise it enqueues one
 * request and maps the response to domain objects in onSuccess. The location-based calls send
 * coordinates only when both are nonzero. Instances hold no state, so the methods can be called in
 * any order.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.OfferDetail;
import me.branevex.app.android.prod.domain.dto.RedeemableItem;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.mapper.CityStoreMapper;
import me.branevex.app.android.prod.domain.repository.mapper.StoreMapper;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.brand.items.details.DetailFormattedRules;
import me.branevex.app.android.prod.rest.body.brand.items.details.OfferDetailResponseBody;
import me.branevex.app.android.prod.rest.body.redeem.RedeemRequestBody;
import me.branevex.app.android.prod.rest.body.redeem.RedeemResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreCityResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreResponse;
import me.branevex.app.android.prod.rest.endpoint.OffersEndpoint;

import retrofit2.Call;

public final class OffersRepository {

    /**
     * Returns the authenticated service. Callers check for a null result.
     */
    private OffersEndpoint createEndpoint() {
        return ServiceGenerator.createAuthenticatedService(OffersEndpoint.class);
    }

    public void loadOfferDetail(final int offerId, final RepositoryCallback<OfferDetail> callback) {
        OffersEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            // Reported at once on the calling thread; no request is made.
            callback.onError(RepositoryError.unauthorized());
        }
        else {
            endpoint.getOfferDetails(offerId)
                    .enqueue(new ApiCallback<DataResponse<OfferDetailResponseBody>>(callback) {

                        @Override
                        public void onSuccess(final DataResponse<OfferDetailResponseBody> data) {
                            // Expects the envelope to hold a body. Its rules are converted first,
                            // so the builder receives the finished item list.
                            OfferDetailResponseBody responseBody = data.getData();

                            List<RedeemableItem> items = transform(responseBody.rules());

                            OfferDetail offerDetail = OfferDetail.builder()
                                    .id(responseBody.id())
                                    .name(responseBody.name())
                                    .description(responseBody.description())
                                    .image(responseBody.image())
                                    .brandLogo(responseBody.brandLogo())
                                    .brandName(responseBody.brandName())
                                    .storeMapPinImage(responseBody.storeMapPinImage())
                                    .brandId(responseBody.brandId())
                                    .items(items)
                                    .storesCount(responseBody.storesCount())
                                    .build();

                            callback.onSuccess(offerDetail);
                        }

                    });
        }
    }

    /**
     * Turns each formatted rule into a RedeemableItem with the same title, description and image,
     * keeping the response order. The rules list must be non-null.
     */
    private List<RedeemableItem> transform(final List<DetailFormattedRules> rules) {
        List<RedeemableItem> items = new ArrayList<>(rules.size());

        for (DetailFormattedRules rule : rules) {
            RedeemableItem item = RedeemableItem.builder()
                    .title(rule.title())
                    .description(rule.description())
                    .image(rule.image())
                    .build();
            items.add(item);
        }

        return items;
    }

    public void redeemOffer(final long offerId, final String code, final RepositoryCallback<RedeemResponseBody> callback) {
        OffersEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        // The code is wrapped in a request body, and the response body goes to the caller without
        // mapping.
        endpoint.postOfferRedeem(offerId, RedeemRequestBody.create(code))
                .enqueue(new ApiCallback<RedeemResponseBody>(callback) {

                    @Override
                    public void onSuccess(final RedeemResponseBody data) {
                        callback.onSuccess(data);
                    }

                });
    }

    public void loadCities(final long offerId,
                           final double latitude,
                           final double longitude,
                           final RepositoryCallback<List<CityStore>> callback) {
        OffersEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        Call<DataResponse<List<StoreCityResponseBody>>> citiesCall;
        // Coordinates are sent only when both are nonzero. For example, latitude 40.4 with
        // longitude 0.0 falls back to getCities(offerId), which sends no location.
        if (latitude != 0.0 && longitude != 0.0) {
            citiesCall = endpoint.getCities(offerId, latitude, longitude);
        }
        else {
            citiesCall = endpoint.getCities(offerId);
        }

        citiesCall.enqueue(new ApiCallback<DataResponse<List<StoreCityResponseBody>>>(callback) {

            @Override
            public void onSuccess(
                    final DataResponse<List<StoreCityResponseBody>> data) {
                // CityStoreMapper receives the whole envelope and produces the city list.
                List<CityStore> cities = CityStoreMapper.toCityStores(data);
                callback.onSuccess(cities);
            }

        });
    }

    public void loadStores(final long offerId,
                           final String city,
                           final String type,
                           final double latitude,
                           final double longitude,
                           final RepositoryCallback<List<Store>> callback) {
        OffersEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }

        Call<DataResponse<List<StoreResponse>>> storesCall;
        // Same rule as loadCities: zero in either coordinate selects the overload that sends only
        // offer, city and type.
        if (latitude != 0.0 && longitude != 0.0) {
            storesCall = endpoint.getOfferStores(offerId, city, type, latitude, longitude);
        }
        else {
            storesCall = endpoint.getOfferStores(offerId, city, type);
        }

        storesCall.enqueue(new ApiCallback<DataResponse<List<StoreResponse>>>(callback) {

            @Override
            public void onSuccess(final DataResponse<List<StoreResponse>> data) {
                // Each store body is converted by StoreMapper, keeping the order the server sent.
                // An empty list gives an empty result.
                List<StoreResponse> responseStores = data.getData();

                List<Store> stores = new ArrayList<>(responseStores.size());

                for (StoreResponse storeResponse : responseStores) {
                    Store store = StoreMapper.toStore(storeResponse);
                    stores.add(store);
                }

                callback.onSuccess(stores);
            }

        });
    }

}
