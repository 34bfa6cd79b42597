/*
 * Fetches a brand's point summary from the subscriptions endpoint and converts it into a
 * PointSummary of three items: purchases, promotions and bonuses. The request runs asynchronously,
 * and the conversion happens in the success handler, which parses expiry dates with a date-only
 * ISO formatter. Three outcomes are handled here: unauthorized when no endpoint can be built, a
 * remote error for a missing body or an unparsable date, and success otherwise.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import android.support.annotation.Nullable;

import java.text.ParseException;
import java.util.Date;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.dto.PointSummary;
import me.branevex.app.android.prod.domain.dto.PointSummaryItem;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.brand.subscriptions.PointSummaryItemResponse;
import me.branevex.app.android.prod.rest.body.brand.subscriptions.PointSummaryResponse;
import me.branevex.app.android.prod.rest.endpoint.BrandSubscriptionsEndpoint;
import me.branevex.app.android.prod.util.DateFormatter;

/**
 * Handles the exchange of information for point summary data.
 */
public final class PointSummaryRepository {

    /**
     * Returns null when the service factory cannot build an authenticated endpoint;
     * getPointSummary checks for that before making a request.
     */
    @Nullable
    private BrandSubscriptionsEndpoint createEndpoint() {
        return ServiceGenerator.createAuthenticatedService(BrandSubscriptionsEndpoint.class);
    }

    public void getPointSummary(final long brandId,
                                final RepositoryCallback<PointSummary> callback) {

        // A missing endpoint (no user session) is reported to the callback as unauthorized.
        final BrandSubscriptionsEndpoint endpoint = createEndpoint();
        if (null == endpoint) {
            callback.onError(RepositoryError.unauthorized());
            return;
        }
        endpoint.getPoints(brandId).enqueue(new ApiCallback<DataResponse<PointSummaryResponse>>(callback) {
            @Override
            public void onSuccess(final DataResponse<PointSummaryResponse> summaryResponseDataResponse) {

                // A new date-only parser is made for each response and shared by the three
                // conversions below.
                final DateFormatter dateParser = DateFormatter.isoDate();

                final PointSummaryResponse summaryResponse = summaryResponseDataResponse.getData();
                // A response without data counts as a remote failure, not as an empty summary.
                if (null == summaryResponse) {
                    callback.onError(RepositoryError.remoteError());
                    return;
                }

                final PointSummaryItem purchases;
                final PointSummaryItem promotions;
                final PointSummaryItem bonuses;

                // All three items are converted before anything is built, so a bad date in any one
                // of them discards the whole summary rather than returning it partly filled.
                try {
                    purchases = toPointSummaryItem(summaryResponse.purchases(), dateParser);
                    promotions = toPointSummaryItem(summaryResponse.promotions(), dateParser);
                    bonuses = toPointSummaryItem(summaryResponse.bonuses(), dateParser);
                }
                catch (ParseException e) {
                    final String tag = getClass().getSimpleName();
                    AnalyticsTracker.logError(tag, "Invalid date format!", e);
                    callback.onError(RepositoryError.remoteError());
                    return;
                }

                final PointSummary pointSummary = PointSummary.builder()
                        .purchases(purchases)
                        .bonuses(bonuses)
                        .promotions(promotions)
                        .build();

                callback.onSuccess(pointSummary);
            }
        });
    }

    /**
     * A missing section maps to a null item, which goes as it is into the summary builder, and an
     * item without an expiry date gets a null expiration. Example: a section with active and
     * expiring values but no expireDate yields an item whose expiration is null.
     */
    protected PointSummaryItem toPointSummaryItem(
            final PointSummaryItemResponse itemResponse,
            final DateFormatter parser) throws ParseException {

        PointSummaryItem item = null;
        Date expiration = null;

        if (null != itemResponse) {

            final String expiryDateString = itemResponse.expireDate();
            if (null != expiryDateString) {
                expiration = parser.parse(expiryDateString);
            }

            item = PointSummaryItem.create(
                    itemResponse.active(),
                    itemResponse.expiring(),
                    expiration);
        }

        return item;
    }

}
