/*
 * Presenter behind the redeem screen. It leads the view through confirmation, code entry, loading,
 * and then success or error. It sends the trimmed code to OfferService or RewardService, depending
 * on whether offer is set. The server's Redeem is merged with the item's brand and name into the
 * RedeemResult shown on success. Callbacks touch the view only while the activity is active.
 */
package me.branevex.app.android.prod.ui.features.redeemable;

import java.util.List;

import me.branevex.app.android.prod.domain.OfferService;
import me.branevex.app.android.prod.domain.ResultCallback;
import me.branevex.app.android.prod.domain.RewardService;
import me.branevex.app.android.prod.domain.dto.OfferDetail;
import me.branevex.app.android.prod.domain.dto.Redeem;
import me.branevex.app.android.prod.domain.dto.RedeemResult;
import me.branevex.app.android.prod.domain.dto.RedeemType;
import me.branevex.app.android.prod.domain.dto.RewardDetail;
import me.branevex.app.android.prod.ui.contract.RedeemContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

/**
 * Redeems one offer or reward: the user confirms, enters the store's confirmation code, and the
 * server spends the points and answers with the redeem, shown as the success.
 */
final class RedeemPresenter implements RedeemContract.Presenter {
    private final BaseAppActivity activity;
    private final RedeemContract.View view;
    private final OfferService offerService;
    private final RewardService rewardService;
    private final OfferDetail offer;
    private final RewardDetail reward;

    /**
     * Exactly one of offer and reward is given.
     */
    RedeemPresenter(BaseAppActivity activity, RedeemContract.View view, OfferService offerService,
                    RewardService rewardService, OfferDetail offer, RewardDetail reward) {
        this.activity = activity;
        this.view = view;
        this.offerService = offerService;
        this.rewardService = rewardService;
        this.offer = offer;
        this.reward = reward;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        // The flow begins on the confirmation panel; code entry appears only after onRedeemClick.
        view.enableInsertCode(false);
    }

    @Override
    public void onRedeemClick() {
        // Confirming sends nothing to the server; it only reveals the field for the store's code.
        view.enableInsertCode(true);
    }

    @Override
    public void onRedeemCancelClick() {
        view.close();
    }

    @Override
    public void onRetry() {
        // A retry goes back through the view, so it resends whatever the field holds now,
        // including an edited code.
        view.validateStoreCode();
    }

    @Override
    public void onValidateStoreCode(String confirmationCode) {
        // Null, empty and whitespace-only codes fail without a request. For example, "  " trims to
        // "" and shows the default code error.
        if (confirmationCode == null || confirmationCode.trim().isEmpty()) {
            view.showRedeemError();
            return;
        }
        // Loading is shown before the request is sent, and both outcomes below replace it with
        // success or error.
        view.showLoading();
        ResultCallback<Redeem> callback = new ResultCallback<Redeem>() {
            @Override
            public void onSuccess(Redeem redeem) {
                // Results that arrive after the activity stopped being active are dropped.
                if (activity.isActive()) {
                    view.navigateToRedeemSuccess(toResult(redeem));
                }
            }

            @Override
            public void onError(List<String> errors) {
                if (activity.isActive()) {
                    view.showRedeemError(errors.get(0));
                }
            }
        };
        // The offer, when present, decides the service; otherwise the reward is redeemed.
        if (offer != null) {
            // The activity is passed to the service together with the trimmed code. For example, "
            // 1234 " is sent as "1234".
            offerService.redeemOffer(offer.id(), confirmationCode.trim(), activity, callback);
        } else {
            rewardService.redeemReward(reward.id(), confirmationCode.trim(), activity, callback);
        }
    }

    /**
     * The id, date and validation code come from the server's Redeem. Type, brand and description
     * come from the item this presenter was built with.
     */
    private RedeemResult toResult(Redeem redeem) {
        RedeemResult.Builder builder = RedeemResult.builder()
                .id(redeem.id())
                .date(redeem.date())
                .validationCode(redeem.validationCode());
        if (offer != null) {
            builder.type(RedeemType.OFFER).brandId(offer.brandId()).brandName(offer.brandName())
                    .redeemedDescription(offer.name());
        } else {
            builder.type(RedeemType.REWARD).brandId(reward.brandId()).brandName(reward.brandName())
                    .redeemedDescription(reward.name());
        }
        return builder.build();
    }
}
