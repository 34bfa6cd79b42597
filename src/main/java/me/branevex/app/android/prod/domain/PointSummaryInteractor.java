package me.branevex.app.android.prod.domain;

import me.branevex.app.android.prod.domain.dto.PointSummary;
import me.branevex.app.android.prod.domain.repository.remote.PointSummaryRepository;

/**
 * Interactor for loading point summary.
 *
 */

public final class PointSummaryInteractor {

    /**
     * Loads point summary of the given id.
     *
     * @param id       summary id
     * @param callback callback notified about the result
     */
    public void loadPointSummary(long id, final ScreenCallback<PointSummary> callback) {

        PointSummaryRepository repository = new PointSummaryRepository();

        // Errors are passed on through CallbackAdapter; only success is handled here.
        repository.getPointSummary(id, new CallbackAdapter(callback) {
            @Override
            public void onSuccess(Object result) {
                deliverSummary((PointSummary) result);
            }

            void deliverSummary(PointSummary pointSummary) {
                callback.onSuccess(pointSummary);
            }
        });
    }
}
