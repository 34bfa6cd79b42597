package me.branevex.app.android.prod.domain;

import android.content.Context;

import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.local.LastUpdateTimeStore;
import me.branevex.app.android.prod.domain.repository.remote.LocationRepository;
import me.branevex.app.android.prod.rest.body.EmptyResponseBody;

public final class LocationUpdater {

    private final Context context;

    public LocationUpdater(Context context) {
        this.context = context;
    }

    /**
     * Update user location on server.<br>
     * Only updates when the last stored update is older than 5 minutes.
     *
     * @param latitude  the latitude of the user
     * @param longitude the longitude of the user
     */
    public void updateLocation(double latitude, double longitude, final Callback<Void> callback) {

        long lastUpdateTime = LastUpdateTimeStore.getLastUpdateTime(context);

        long now = System.currentTimeMillis();
        // A stored time in the future makes this negative, which also skips the update.
        long elapsedFromLastUpdate = now - lastUpdateTime;

        //ignore update if 5 minutes have not passed since the last one
        if (elapsedFromLastUpdate < 1000 * 60 * 5) {
            callback.onSuccess(null);
            return;
        }

        new LocationRepository().updateUserLocation(latitude, longitude, new RepositoryCallback<EmptyResponseBody>() {

            @Override
            public void onSuccess(EmptyResponseBody data) {
                onLocationUpdated(data);
            }

            public void onLocationUpdated(EmptyResponseBody aVoid) {
                //restart the mechanism for the next 5 minutes
                LastUpdateTimeStore.setLastUpdateTime(now, context);

                callback.onSuccess(null);
            }

            @Override
            public void onError(RepositoryError error) {
                // Errors are reported with a null list rather than the repository's messages.
                callback.onError(null);
            }
        });
    }
}
