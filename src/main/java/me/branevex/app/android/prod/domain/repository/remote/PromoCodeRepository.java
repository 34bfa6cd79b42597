/*
 * Redeems a promo code through the authenticated service and returns the response's link and
 * description as a PromoCodeRedeemResult. When no authenticated endpoint can be built, the
 * callback gets an unauthorized error at once and nothing is sent.
 */
package me.branevex.app.android.prod.domain.repository.remote;

import me.branevex.app.android.prod.domain.dto.PromoCodeRedeemResult;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.rest.ServiceGenerator;
import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.promo.PromoCodeRedeemResponse;
import me.branevex.app.android.prod.rest.body.promo.RedeemPromoCodeRequest;
import me.branevex.app.android.prod.rest.endpoint.PromoCodesEndpoint;

public final class PromoCodeRepository {

    private PromoCodesEndpoint createEndpoint() {
        return ServiceGenerator.createAuthenticatedService(PromoCodesEndpoint.class);
    }

    public void redeemPromoCode(final String promoCode, final RepositoryCallback<PromoCodeRedeemResult> callback) {
        PromoCodesEndpoint endpoint = createEndpoint();
        if (endpoint == null) {
            callback.onError(RepositoryError.unauthorized());
        }
        else {
            // The raw code is wrapped in a request body; no validation happens before sending.
            endpoint.postRedeem(RedeemPromoCodeRequest.create(promoCode))
                    .enqueue(new ApiCallback<DataResponse<PromoCodeRedeemResponse>>(callback) {

                        @Override
                        public void onSuccess(final DataResponse<PromoCodeRedeemResponse> data) {
                            // Only link and description are copied into the result.
                            PromoCodeRedeemResponse responseBody = data.getData();

                            PromoCodeRedeemResult result = PromoCodeRedeemResult.builder()
                                    .link(responseBody.link())
                                    .description(responseBody.description())
                                    .build();

                            callback.onSuccess(result);
                        }

                    });
        }
    }

}
