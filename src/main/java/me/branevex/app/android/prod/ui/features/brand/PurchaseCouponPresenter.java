/*
 * Shows the coupon for one purchase and handles the contest and cancel actions on it. The
 * presenter is built either from an already loaded Purchase and brand card, or from their ids;
 * with ids, the purchase is fetched asynchronously and the brand card is read from BrandCardStore.
 * Every coupon load goes through loadCoupons, which does nothing while purchase is null. start,
 * refresh, a fetched purchase and each successful cancel or contest all end up there.
 * Brand-dependent actions check brandCard first, since it stays null when the local read fails.
 */
package me.branevex.app.android.prod.ui.features.brand;

import java.util.List;

import me.branevex.app.android.prod.domain.PurchaseService;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.purchase.CouponContestAction;
import me.branevex.app.android.prod.domain.dto.purchase.CouponListItem;
import me.branevex.app.android.prod.domain.dto.purchase.Purchase;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.repository.local.BrandCardStore;
import me.branevex.app.android.prod.domain.repository.local.FeatureDiscoveryStore;
import me.branevex.app.android.prod.domain.repository.local.LocalRepositoryException;
import me.branevex.app.android.prod.ui.contract.CouponContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

final class PurchaseCouponPresenter implements CouponContract.Presenter {
    private final PurchaseService purchaseRepository;
    private final BaseAppActivity feature;
    private CouponContract.View view;
    /**
     * With the id constructor this is null until the fetch in loadPurchase succeeds, and the
     * purchase actions are skipped meanwhile.
     */
    private Purchase purchase;
    /**
     * Supplies the toolbar colour and is passed on to contest, details and rules navigation.
     */
    private BrandCardEntity brandCard;

    PurchaseCouponPresenter(
        Purchase purchase,
        BrandCardEntity brandCardEntity,
        PurchaseService purchaseRepository,
        BaseAppActivity feature,
        CouponContract.View view) {
        this.purchase = purchase;
        this.brandCard = brandCardEntity;
        this.purchaseRepository = purchaseRepository;
        this.feature = feature;
        this.view = view;

        this.view.setPresenter(this);
        // With a given Purchase the title and colour are set at once; the id constructor sets the
        // colour only after the local read.
        this.view.setToolbarTitle(purchase.id());
        updateToolbarColor();
    }

    PurchaseCouponPresenter(
        long purchaseId,
        long brandCardId,
        PurchaseService purchaseRepository,
        BaseAppActivity feature,
        CouponContract.View view) {
        this.purchaseRepository = purchaseRepository;
        this.feature = feature;
        this.view = view;

        // The fetch starts before setPresenter, and its success path calls loadCoupons directly,
        // so coupons still load if start ran while purchase was null.
        loadPurchase(purchaseId);
        // Read synchronously; on failure brandCard stays null and the error state is shown.
        loadLocalBrand(brandCardId);

        this.view.setPresenter(this);
        this.view.setToolbarTitle(purchaseId);
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh() {
        loadCoupons();
    }

    @Override
    public void onCouponAction(CouponListItem couponItem) {
        // Maps each coupon action to one view reaction; the disabled and no-action cases both show
        // the message carried by the coupon.
        switch (couponItem.action()) {
            case CONTEST_ENABLED:
                // The id passed here is the value onContestConfirmed sends to cancelPurchase.
                view.confirmContest(couponItem.id());
                break;
            case CONTEST_ENABLED_WITH_PICTURE:
                // A contest with a picture goes straight to its own screen with the purchase id
                // and brand card, with no confirmation step in this presenter.
                view.navigateToContestWithPicture(purchase.id(), brandCard);
                break;
            case CANCEL_PENDING:
                view.confirmCancelPending();
                break;
            case CANCEL_CONTESTED:
                view.confirmCancelPendingContested();
                break;
            case CONTEST_DISABLED:
            case NO_ACTION:
                view.showContestUnavailableMessage(couponItem.couponContestMessage());
                break;
            default:
                break;
        }
    }

    @Override
    public void cancelPendingPurchase() {
        if (purchase != null) {
            view.showLoading(true);
            // On success loading is cleared and the coupons reload; on failure only the first
            // error message is shown.
            purchaseRepository.deletePurchase(
                purchase.id(),
                new ScreenCallback<Void>(feature) {
                    @Override
                    public void onSuccess(Void aVoid) {
                        onActionSucceeded(aVoid);
                    }

                    public void onActionSucceeded(Void aVoid) {
                        view.showLoading(false);
                        refresh();
                    }

                    @Override
                    public void onError(List<String> errors) {
                        view.showLoading(false);
                        view.showActionError(errors.get(0));
                    }
                });
        }
    }

    @Override
    public void onCouponDetails(CouponListItem item) {
        if (purchase != null && brandCard != null) {
            view.navigateToCouponDetails(purchase, item, brandCard);
        }
    }

    @Override
    public void onContestConfirmed(long couponId) {
        if (purchase != null) {
            view.showLoading(true);
            // Cancels the purchase for the given coupon; as in cancelPendingPurchase, success
            // reloads the coupons through refresh.
            purchaseRepository.cancelPurchase(
                purchase.id(),
                couponId,
                new ScreenCallback<Void>(feature) {
                    @Override
                    public void onSuccess(Void aVoid) {
                        onActionSucceeded(aVoid);
                    }

                    public void onActionSucceeded(Void aVoid) {
                        view.showLoading(false);
                        refresh();
                    }

                    @Override
                    public void onError(List<String> errors) {
                        view.showLoading(false);
                        view.showActionError(errors.get(0));
                    }
                });
        }
    }

    @Override
    public void onContestFeatureDiscoveryShowed() {
        // Once this is recorded in FeatureDiscoveryStore, later coupon loads pass false for the
        // contest discovery flag.
        FeatureDiscoveryStore.markContestDiscovered(feature);
    }

    @Override
    public void onOptionsMenuRulesClicked() {
        if (brandCard != null) {
            view.navigateToBrandRules(brandCard);
        }
    }

    private void loadLocalBrand(long brandCardId) {
        try {
            // If the read throws, brandCard stays null and the details and rules navigation are
            // skipped from then on.
            brandCard = BrandCardStore.getBrandCard(brandCardId);
            updateToolbarColor();
        } catch (LocalRepositoryException e) {
            view.showErrorLoading();
        }
    }

    private void updateToolbarColor() {
        // No colour is set while the card is unavailable.
        if (brandCard != null) {
            view.setToolbarColor(brandCard.getColor());
        }
    }

    private void loadPurchase(long purchaseId) {
        purchaseRepository.fetchPurchase(
            purchaseId,
            new ScreenCallback<Purchase>(feature) {
                @Override
                public void onSuccess(Purchase purchase) {
                    handlePurchase(purchase);
                }

                public void handlePurchase(Purchase purchase) {
                    PurchaseCouponPresenter.this.purchase = purchase;
                    loadCoupons();
                }

                @Override
                public void onError(List<String> errors) {
                    // A failed purchase fetch shows the first error; purchase stays null, so start
                    // and refresh load nothing.
                    view.showActionError(errors.get(0));
                }
            });
    }

    private void loadCoupons() {
        if (purchase != null) {
            view.showLoading(true);
            purchaseRepository.fetchCouponItems(
                purchase.id(),
                new ScreenCallback<CouponListItem>(feature) {
                    @Override
                    public void onSuccess(CouponListItem item) {
                        handleCoupons(item);
                    }

                    public void handleCoupons(CouponListItem item) {
                        CouponContestAction action = item.couponContestAction();
                        // The discovery hint is shown only for contest-type actions not yet
                        // discovered: a CONTEST coupon gives true before
                        // onContestFeatureDiscoveryShowed and false afterwards.
                        boolean shouldShowContestDiscovery =
                            !FeatureDiscoveryStore.isContestDiscovered(feature) &&
                                (CouponContestAction.CONTEST.equals(action) ||
                                    CouponContestAction.CONTEST_WITH_PICTURE.equals(action));
                        view.showCoupon(
                            item,
                            purchase.createdAt(),
                            shouldShowContestDiscovery);
                        // Loading is cleared after the coupon is shown; the error path clears it
                        // and shows the error state instead.
                        view.showLoading(false);
                    }

                    @Override
                    public void onError(List<String> errors) {
                        view.showLoading(false);
                        view.showErrorLoading();
                    }
                });
        }
    }
}
