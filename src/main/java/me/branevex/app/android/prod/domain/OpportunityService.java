/*
 * Loads opportunities near a position and passes the list to the screen callback. Unlike the
 * CallbackAdapter-based services, it reports errors through onError with the repository's error
 * list.
 */
package me.branevex.app.android.prod.domain;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.Opportunity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.remote.OpportunitiesRepository;

public final class OpportunityService {

    public void fetchOpportunities(double latitude, double longitude,
                                   final ScreenCallback<List<Opportunity>> callback) {
        new OpportunitiesRepository().loadOpportunities(latitude, longitude,
                new RepositoryCallback<List<Opportunity>>() {
                    @Override
                    public void onSuccess(List<Opportunity> data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(RepositoryError error) {
                        // The repository's list is passed on as is, without the generic-message
                        // fallback that redeemOffer applies when the list is null.
                        callback.onError(error.getErrors());
                    }
                });
    }
}
