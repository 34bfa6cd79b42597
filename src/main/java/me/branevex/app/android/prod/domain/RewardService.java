/*
 * Wraps the reward repository for the reward screens: it loads a reward's details, the cities and
 * stores where it can be used, and redeems it with a validation code. Each call creates a new
 * RewardRepository, so no state is kept between calls. The load methods forward results to the
 * screen callback and send errors through CallbackAdapter. Redeeming parses the response's
 * creation date into a Redeem and reports failures as message lists.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.Redeem;
import me.branevex.app.android.prod.domain.dto.RewardDetail;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.remote.RewardRepository;
import me.branevex.app.android.prod.rest.body.redeem.RedeemResponseBody;
import me.branevex.app.android.prod.util.DateFormatter;

public final class RewardService {
    
    public void fetchReward(int rewardId, ScreenCallback<RewardDetail> callback) {
        // Errors go through the adapter's final onError to dispatchError; only the success path is
        // written here.
        new RewardRepository().fetchRewardDetail(rewardId, new CallbackAdapter<RewardDetail>(callback) {
            @Override
            public void onSuccess(RewardDetail data) {
                callback.onSuccess(data);
            }
        });
    }

    public void redeemReward(long id, String validationCode, final Context context, final ResultCallback<Redeem> callback) {
        // Goes to the repository's redeemOffer method and receives the same RedeemResponseBody
        // that the offer redeem flow returns.
        new RewardRepository().redeemOffer(id, validationCode, new RepositoryCallback<RedeemResponseBody>() {
            @Override
            public void onSuccess(RedeemResponseBody data) {
                try {
                    // createdAt must match the ISO date-time pattern. A value that does not parse,
                    // for example a bare date, is reported as a generic communication error
                    // instead of a Redeem.
                    Date date = DateFormatter.isoDateTime().parse(data.createdAt());
                    callback.onSuccess(Redeem.create(data.id(), date, data.validationCode()));
                } catch (ParseException e) {
                    e.printStackTrace();
                    callback.onError(ResponseErrors.communicationErrorList(context));
                }
            }

            @Override
            public void onError(RepositoryError error) {
                List<String> errors = error.getErrors();
                // Server messages are passed on when the list is present; a null list becomes the
                // generic communication error, so the callback always gets a list.
                if (errors != null) {
                    callback.onError(errors);
                } else {
                    callback.onError(ResponseErrors.communicationErrorList(context));
                }

            }
        });
    }

    public void fetchRewardCityStores(long rewardId, double latitude, double longitude, ScreenCallback<List<CityStore>> callback) {
        // The user's coordinates go with the reward id so the repository can match nearby cities.
        new RewardRepository().fetchCities(rewardId, latitude, longitude, new CallbackAdapter<List<CityStore>>(callback) {
            @Override
            public void onSuccess(List<CityStore> data) {
                callback.onSuccess(data);
            }
        });
    }

    public void fetchRewardStores(long cityId, String neighborhoodUrl, String query, double latitude, double longitude,
                            ScreenCallback<List<Store>> callback) {
        RewardRepository repository = new RewardRepository();
        // The city, neighbourhood and query narrow the store list, and the coordinates let the
        // repository use the user's position.
        repository.fetchRewardStores(cityId, neighborhoodUrl, query, latitude, longitude, new CallbackAdapter<List<Store>>(callback) {
            @Override
            public void onSuccess(List<Store> data) {
                callback.onSuccess(data);
            }
        });
    }
}
