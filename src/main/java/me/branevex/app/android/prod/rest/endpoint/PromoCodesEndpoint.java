/*
 * Declares one POST that redeems a promo code by sending a RedeemPromoCodeRequest and reading a
 * PromoCodeRedeemResponse wrapped in DataResponse.
 */
package me.branevex.app.android.prod.rest.endpoint;

import me.branevex.app.android.prod.rest.body.DataResponse;
import me.branevex.app.android.prod.rest.body.promo.PromoCodeRedeemResponse;
import me.branevex.app.android.prod.rest.body.promo.RedeemPromoCodeRequest;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface PromoCodesEndpoint {
  @POST("/api/loyalty/v1/promo_codes/redeems")
  Call<DataResponse<PromoCodeRedeemResponse>> postRedeem(
      @Body RedeemPromoCodeRequest redeemPromoCodeRequestBody);
}
