/*
 * Wraps the offers repository for the offer screens: it loads an offer's details, the cities and
 * stores where the offer applies, and redeems the offer with a validation code. Each call creates
 * a new OffersRepository, so the service holds no state between calls. The load methods pass
 * results straight to the screen callback and send errors through CallbackAdapter. Redeeming
 * instead converts the response into a Redeem with a parsed date. It also turns failures into
 * error message lists for a ResultCallback.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import me.branevex.app.android.prod.domain.dto.CityStore;
import me.branevex.app.android.prod.domain.dto.OfferDetail;
import me.branevex.app.android.prod.domain.dto.Redeem;
import me.branevex.app.android.prod.domain.dto.Store;
import me.branevex.app.android.prod.domain.util.ResponseErrors;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.remote.OffersRepository;
import me.branevex.app.android.prod.rest.body.redeem.RedeemResponseBody;
import me.branevex.app.android.prod.util.DateFormatter;

public final class OfferService {

    public void fetchOffer(int offerId, ScreenCallback<OfferDetail> callback) {
        // The anonymous adapter only forwards the loaded detail; its final onError already sends
        // repository errors to the screen callback's dispatchError.
        new OffersRepository().loadOfferDetail(offerId, new CallbackAdapter<OfferDetail>(callback) {
            @Override
            public void onSuccess(OfferDetail detail) {
                callback.onSuccess(detail);
            }
        });
    }

    public void redeemOffer(long id, String validationCode, final Context context,
                            final ResultCallback<Redeem> callback) {
        new OffersRepository().redeemOffer(id, validationCode, new RepositoryCallback<RedeemResponseBody>() {
            @Override
            public void onSuccess(RedeemResponseBody data) {
                try {
                    // createdAt must be an ISO date-time string for the DateFormatter pattern. If
                    // it is not, the redeem is reported as failed rather than delivered with a
                    // missing date.
                    Date date = DateFormatter.isoDateTime().parse(data.createdAt());
                    callback.onSuccess(Redeem.create(data.id(), date, data.validationCode()));
                } catch (ParseException e) {
                    // A response whose date cannot be parsed gets the same generic communication
                    // error that a network failure gets.
                    e.printStackTrace();
                    callback.onError(ResponseErrors.communicationErrorList(context));
                }
            }

            @Override
            public void onError(RepositoryError error) {
                List<String> errors = error.getErrors();
                // The server's own messages win when present; a null list falls back to the
                // generic communication error, so the callback always receives a list here.
                if (errors != null) {
                    callback.onError(errors);
                } else {
                    callback.onError(ResponseErrors.communicationErrorList(context));
                }
            }
        });
    }

    public void fetchCityStores(long id, double latitude, double longitude, ScreenCallback<List<CityStore>> callback) {
        new OffersRepository().loadCities(id, latitude, longitude, new CallbackAdapter<List<CityStore>>(callback) {
            @Override
            public void onSuccess(List<CityStore> data) {
                callback.onSuccess(data);
            }
        });
    }

    public void fetchStores(long cityId, String neighborhoodUrl, String query, double latitude, double longitude,
                            ScreenCallback<List<Store>> callback) {
        // Coordinates are passed along with the city, neighbourhood and search text, so the
        // repository can filter and order stores by the user's position.
        OffersRepository repository = new OffersRepository();
        repository.loadStores(cityId, neighborhoodUrl, query, latitude, longitude, new CallbackAdapter<List<Store>>(callback) {
            @Override
            public void onSuccess(List<Store> data) {
                callback.onSuccess(data);
            }
        });
    }
}
