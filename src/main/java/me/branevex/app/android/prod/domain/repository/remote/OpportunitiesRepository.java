/*
 * Fetches opportunities near a position from the authenticated service and converts each response
 * body into an Opportunity. A null endpoint is reported as unauthorized before any request.
 * Otherwise the single request's onSuccess maps the list and hands it to the callback.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.domain.dto.Opportunity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.opportunities.OpportunityResponseBody;
import me.branevex.app.android.prod.rest.endpoint.OpportunitiesEndpoint;

public final class OpportunitiesRepository {

    private OpportunitiesEndpoint createEndpoint() {
        return ServiceGenerator.createAuthenticatedService(OpportunitiesEndpoint.class);
    }

    /**
     * Both coordinates are sent as given, with no zero check.
     */
    public void loadOpportunities(final double latitude,
                                  final double longitude,
                                  final RepositoryCallback<List<Opportunity>> callback) {
        OpportunitiesEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
        }
        else {
            endpoint.getOpportunities(latitude, longitude)
                    .enqueue(new ApiCallback<DataResponse<List<OpportunityResponseBody>>>(callback) {

                        @Override
                        public void onSuccess(final DataResponse<List<OpportunityResponseBody>> data) {
                            // The list must be present in the envelope. Each body is copied field
                            // by field in the order received, and an empty list gives an empty
                            // result.
                            List<OpportunityResponseBody> opportunities = data.getData();

                            List<Opportunity> opportunityList = new ArrayList<>(opportunities.size());

                            for (OpportunityResponseBody opportunity : opportunities) {
                                Opportunity item = Opportunity.builder()
                                        .brandLogoUrl(opportunity.brandLogoUrl())
                                        .brandName(opportunity.brandName())
                                        .category(opportunity.category())
                                        .distance(opportunity.distance())
                                        .id(opportunity.id())
                                        .imageUrl(opportunity.imageUrl())
                                        .name(opportunity.name())
                                        .nearestStoreName(opportunity.nearestStoreName())
                                        .message(opportunity.message())
                                        .storesCount(opportunity.storesCount())
                                        .build();
                                opportunityList.add(item);
                            }

                            callback.onSuccess(opportunityList);
                        }

                    });
        }
    }

}
