/*
 * Wraps the authenticated rewards endpoint. It loads a reward's detail, redeems an offer with an
 * operator password, and lists the cities and stores where a reward applies. Each public method
 * builds the endpoint, fails with unauthorized when that yields null, enqueues one call through
 * ApiCallback, and maps the response bodies into domain DTOs before calling back. Location-aware
 * lookups fall back to the endpoint variant without coordinates when either coordinate is exactly
 * zero.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.RedeemableItem;
import me.branevex.app.android.prod.domain.dto.RewardDetail;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.mapper.CityStoreMapper;
import me.branevex.app.android.prod.domain.repository.mapper.StoreMapper;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.brand.items.details.DetailFormattedRules;
import me.branevex.app.android.prod.rest.body.brand.items.details.RewardDetailResponseBody;
import me.branevex.app.android.prod.rest.body.redeem.RedeemRequestBody;
import me.branevex.app.android.prod.rest.body.redeem.RedeemResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreCityResponseBody;
import me.branevex.app.android.prod.rest.body.store.StoreResponse;
import me.branevex.app.android.prod.rest.endpoint.RewardsEndpoint;

import retrofit2.Call;

public final class RewardRepository {

    public void fetchRewardDetail(int rewardId, final RepositoryCallback<RewardDetail> callback) {
        final RewardsEndpoint rewardsEndpoint = rewardsEndpoint();
        if (rewardsEndpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }

        rewardsEndpoint.getRewardDetails(rewardId).enqueue(new ApiCallback<DataResponse<RewardDetailResponseBody>>(callback) {
            @Override
            public void onSuccess(DataResponse<RewardDetailResponseBody> response) {
                // Unwraps the DataResponse envelope; every field of the detail below is copied
                // from this body.
                RewardDetailResponseBody rewardDetail = response.getData();

                List<DetailFormattedRules> detailFormattedRules = rewardDetail.rules();
                // Each formatted rule becomes one RedeemableItem carrying only its title,
                // description and image, kept in server order.
                List<RedeemableItem> items = new ArrayList<>(detailFormattedRules.size());
                for (DetailFormattedRules rules : detailFormattedRules) {
                    RedeemableItem redeemableItem = RedeemableItem.builder()
                            .title(rules.title())
                            .description(rules.description())
                            .image(rules.image())
                            .build();
                    items.add(redeemableItem);
                }

                // The body's pointsRequired becomes requiredPoints on the DTO; the other fields
                // keep their names.
                RewardDetail detail = RewardDetail.builder()
                        .id(rewardDetail.id())
                        .name(rewardDetail.name())
                        .image(rewardDetail.image())
                        .description(rewardDetail.description())
                        .brandLogo(rewardDetail.brandLogo())
                        .currentPoints(rewardDetail.currentPoints())
                        .requiredPoints(rewardDetail.pointsRequired())
                        .brandName(rewardDetail.brandName())
                        .storeMapPinImage(rewardDetail.storeMapPinImage())
                        .brandId(rewardDetail.brandId())
                        .items(items)
                        .storesCount(rewardDetail.storesCount())
                        .build();

                callback.onSuccess(detail);
            }
        });
    }

    /**
     * Returns null when no authenticated service is available; every caller checks for that.
     */
    private RewardsEndpoint rewardsEndpoint() {
        return ServiceGenerator.createAuthenticatedService(RewardsEndpoint.class);
    }

    public void redeemOffer(long offerId, String operatorPassword, final RepositoryCallback<RedeemResponseBody> callback) {
        // Fails with unauthorized when no endpoint can be built, as in fetchRewardDetail.
        final RewardsEndpoint rewardsEndpoint = rewardsEndpoint();
        if (rewardsEndpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        // The offer id goes to the endpoint as a separate argument, while the operator password
        // travels inside the request body.
        rewardsEndpoint.postOfferRedeem(offerId, RedeemRequestBody.create(operatorPassword))
                .enqueue(new ApiCallback<RedeemResponseBody>(callback) {
                    @Override
                    public void onSuccess(RedeemResponseBody body) {
                        callback.onSuccess(body);
                    }
                });
    }

    public void fetchCities(long rewardId, double latitude, double longitude,
                            final RepositoryCallback<List<CityStore>> callback) {
        // Coordinates are only sent when both are non-zero
        final RewardsEndpoint rewardsEndpoint = rewardsEndpoint();
        if (rewardsEndpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        // Both coordinates must be non-zero, so (0.0, -46.6) still takes the call without
        // coordinates; a point on the equator or the prime meridian is treated as unknown.
        Call<DataResponse<List<StoreCityResponseBody>>> call = latitude != 0.0 && longitude != 0.0
                ? rewardsEndpoint.getCities(rewardId, latitude, longitude)
                : rewardsEndpoint.getCities(rewardId);

        call.enqueue(new ApiCallback<DataResponse<List<StoreCityResponseBody>>>(callback) {
            @Override
            public void onSuccess(DataResponse<List<StoreCityResponseBody>> response) {
                // Converting the envelope into CityStore objects is left entirely to
                // CityStoreMapper.
                callback.onSuccess(CityStoreMapper.toCityStores(response));
            }
        });
    }

    public void fetchRewardStores(long rewardId, String city, String state, double latitude, double longitude,
                                  final RepositoryCallback<List<Store>> callback) {
        // Coordinates are only sent when both are non-zero
        final RewardsEndpoint rewardsEndpoint = rewardsEndpoint();
        if (rewardsEndpoint == null) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        // Same zero rule as fetchCities; city and state are sent in both variants.
        Call<DataResponse<List<StoreResponse>>> call = latitude != 0.0 && longitude != 0.0
                ? rewardsEndpoint.getRewardStores(rewardId, city, state, latitude, longitude)
                : rewardsEndpoint.getRewardStores(rewardId, city, state);

        call.enqueue(new ApiCallback<DataResponse<List<StoreResponse>>>(callback) {
            @Override
            public void onSuccess(DataResponse<List<StoreResponse>> response) {
                List<StoreResponse> storeResponses = response.getData();
                // Stores keep the server's order, and each one is converted by StoreMapper.
                List<Store> stores = new ArrayList<>(storeResponses.size());
                for (StoreResponse storeResponse : storeResponses) {
                    stores.add(StoreMapper.toStore(storeResponse));
                }
                callback.onSuccess(stores);
            }
        });
    }
}
