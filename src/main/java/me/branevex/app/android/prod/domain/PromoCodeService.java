/*
 * Sends a promo code to the repository and returns the redeem result to the screen callback, with
 * errors forwarded through CallbackAdapter.
 */
package me.branevex.app.android.prod.domain;

import me.branevex.app.android.prod.domain.dto.PromoCodeRedeemResult;
import me.branevex.app.android.prod.domain.repository.remote.PromoCodeRepository;

public final class PromoCodeService {

    public void redeemPromoCode(String promoCode, ScreenCallback<PromoCodeRedeemResult> callback) {
        // A new repository for each call, so separate redeems share no state.
        PromoCodeRepository repository = new PromoCodeRepository();
        repository.redeemPromoCode(promoCode, new CallbackAdapter<PromoCodeRedeemResult>(callback) {
            @Override
            public void onSuccess(PromoCodeRedeemResult data) {
                callback.onSuccess(data);
            }
        });
    }
}
