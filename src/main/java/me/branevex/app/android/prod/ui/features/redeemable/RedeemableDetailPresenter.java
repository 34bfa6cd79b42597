/*
 * Drives a detail screen for either an offer or a reward. setBrandItem first shows the list item's
 * name and image, then fetches the full detail through the matching service, and the callback
 * fills the view and enables Redeem. The fields promoCode, offer and reward hold the screen's
 * state and pick the branch onRedeemClick takes, with promoCode checked first. start and stop
 * toggle a flag that every callback checks before touching the view, so results that arrive after
 * stop are dropped. A promo-code success still clears promoCode even after stop.
 */
package me.branevex.app.android.prod.ui.features.redeemable;

import java.util.List;

import me.branevex.app.android.prod.domain.OfferService;
import me.branevex.app.android.prod.domain.PromoCodeService;
import me.branevex.app.android.prod.domain.RewardService;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.BrandItemContainer;
import me.branevex.app.android.prod.domain.dto.BrandItemType;
import me.branevex.app.android.prod.domain.dto.Offer;
import me.branevex.app.android.prod.domain.dto.OfferDetail;
import me.branevex.app.android.prod.domain.dto.PromoCodeRedeemResult;
import me.branevex.app.android.prod.domain.dto.Reward;
import me.branevex.app.android.prod.domain.dto.RewardDetail;
import me.branevex.app.android.prod.ui.contract.OfferRewardDetailsContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

/**
 * Loads an offer or a reward, shows it with its stores and decides what the Redeem button does:
 * a promo code set on the screen is redeemed, an offer goes to the store-code redeem, and a
 * reward goes there only when the user has the points it requires.
 */
final class RedeemableDetailPresenter implements OfferRewardDetailsContract.Presenter {
    /**
     * Values for the view-logging calls, picked by redemptionMode.
     */
    static final String REDEMPTION_STORE_CODE = "store_code";
    static final String REDEMPTION_PROMO_CODE = "promo_code";

    private final BaseAppActivity activity;
    private final OfferRewardDetailsContract.View view;
    private final OfferService offerService;
    private final RewardService rewardService;
    private final PromoCodeService promoCodeService;

    /**
     * While non-null, Redeem redeems this code instead of the offer or reward; it is cleared after
     * a successful redeem.
     */
    private String promoCode;
    /**
     * Set only by showOffer once the detail loads; onRedeemClick checks it before reward.
     */
    private OfferDetail offer;
    private RewardDetail reward;
    /**
     * Header image of the last summary shown; while null, onImageClick does nothing.
     */
    private String image;
    /**
     * Set by stop and cleared by start; while true, callbacks skip every view update.
     */
    private boolean stopped;

    RedeemableDetailPresenter(BaseAppActivity activity, OfferRewardDetailsContract.View view,
                              OfferService offerService, RewardService rewardService,
                              PromoCodeService promoCodeService) {
        this.activity = activity;
        this.view = view;
        this.offerService = offerService;
        this.rewardService = rewardService;
        this.promoCodeService = promoCodeService;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        stopped = false;
    }

    @Override
    public void stop() {
        stopped = true;
    }

    @Override
    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    @Override
    public void setBrandItem(BrandItemContainer brandItem) {
        // The list item already has a name and an image: they show while the detail loads.
        if (brandItem.type() == BrandItemType.OFFER) {
            Offer item = (Offer) brandItem.item();
            showSummary(item.name(), item.image());
            loadOfferDetails(item.id());
        } else {
            // Any type other than OFFER is treated as a reward, so item() must then hold a Reward
            // or the cast throws.
            Reward item = (Reward) brandItem.item();
            showSummary(item.name(), item.image());
            // Points from the list item show until showReward replaces them with the detail's
            // count.
            view.showSealsCount(item.pointsRequired());
            loadRewardDetails(item.id());
        }
    }

    /**
     * The field takes the image even when it is null, which turns off zoom, but the header keeps
     * whatever image it already showed.
     */
    private void showSummary(String name, String image) {
        this.image = image;
        view.setName(name);
        if (image != null) {
            view.showHeaderImage(image);
        }
    }

    @Override
    public void loadOfferDetails(long offerId) {
        // Redeem stays off until the detail arrives, so onRedeemClick can't act on a half-loaded
        // screen; after a load error it stays off.
        view.setRedeemEnabled(false);
        // The service takes an int, so the long id is cast and keeps only its low 32 bits.
        offerService.fetchOffer((int) offerId, new ScreenCallback<OfferDetail>(activity) {
            @Override
            public void onSuccess(OfferDetail result) {
                if (!stopped) {
                    showOffer(result);
                }
            }

            @Override
            public void onError(List<String> errors) {
                if (!stopped) {
                    // Only the first message is shown, so the error list must hold at least one
                    // entry.
                    view.showLoadingError(errors.get(0));
                }
            }
        });
    }

    @Override
    public void loadRewardDetails(long rewardId) {
        view.setRedeemEnabled(false);
        rewardService.fetchReward((int) rewardId, new ScreenCallback<RewardDetail>(activity) {
            @Override
            public void onSuccess(RewardDetail result) {
                if (!stopped) {
                    showReward(result);
                }
            }

            @Override
            public void onError(List<String> errors) {
                if (!stopped) {
                    view.showLoadingError(errors.get(0));
                }
            }
        });
    }

    private void showOffer(OfferDetail detail) {
        offer = detail;
        showSummary(detail.name(), detail.image());
        view.setDescription(detail.description());
        view.showOfferBadge();
        // Offers carry no points, so any count shown earlier is hidden.
        view.hideSealsCount();
        view.showItems(detail.items());
        view.showStoresCount(detail.storesCount());
        view.showOfferStoresList(detail);
        view.setRedeemEnabled(true);
        // The mode is read at this moment, so a promo code set after the detail loads does not
        // change this log entry.
        view.logOfferView(detail.id(), detail.name(), redemptionMode());
    }

    private void showReward(RewardDetail detail) {
        reward = detail;
        showSummary(detail.name(), detail.image());
        view.setDescription(detail.description());
        view.showRewardBadge();
        view.showSealsCount(detail.requiredPoints());
        view.showItems(detail.items());
        view.showStoresCount(detail.storesCount());
        view.showRewardStoresList(detail);
        view.setRedeemEnabled(true);
        view.logRewardView(detail.id(), redemptionMode(), String.valueOf(detail.requiredPoints()),
                detail.storesCount(), detail.storesCount());
    }

    private String redemptionMode() {
        // For example, a promoCode of "ABC" gives "promo_code", and a null one gives "store_code".
        return promoCode != null ? REDEMPTION_PROMO_CODE : REDEMPTION_STORE_CODE;
    }

    @Override
    public void onImageClick() {
        if (image != null) {
            view.navigateToImageZoom();
        }
    }

    @Override
    public void onRedeemClick() {
        // If none of the three is set yet, for example before any detail loads, the click does
        // nothing.
        if (promoCode != null) {
            redeemPromoCode();
        } else if (offer != null) {
            view.navigateToOfferRedeem(offer);
        } else if (reward != null) {
            // Equal points are enough: 10 current and 10 required go on to redeem, while 9 current
            // shows the not-enough message.
            if (reward.currentPoints() < reward.requiredPoints()) {
                view.showNotEnoughPoints();
            } else {
                view.navigateToRewardRedeem(reward);
            }
        }
    }

    private void redeemPromoCode() {
        // Off during the request so the same code can't be sent twice; both callbacks turn it back
        // on.
        view.setRedeemEnabled(false);
        promoCodeService.redeemPromoCode(promoCode, new ScreenCallback<PromoCodeRedeemResult>(activity) {
            @Override
            public void onSuccess(PromoCodeRedeemResult result) {
                // A code counts once: the button goes back to the store-code redeem.
                promoCode = null;
                if (!stopped) {
                    view.setRedeemEnabled(true);
                    // Without a link the button just becomes active again, and the next click uses
                    // the offer or reward redeem.
                    if (result.link() != null) {
                        view.navigateToDeepLink(result.link());
                    }
                }
            }

            @Override
            public void onError(List<String> errors) {
                // promoCode stays set on error, so the next click retries the same code.
                if (!stopped) {
                    view.setRedeemEnabled(true);
                    view.showPromoCodeRedeemError(errors.get(0));
                }
            }
        });
    }
}
