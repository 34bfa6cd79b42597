/*
 * Loads one brand card and turns it into the details screen: header, tabs, the my-seals toggle and
 * the member-get-member entry. start does nothing. Loading begins in
 * setRequestedBrandSubscriptionId, which stores the id and calls refresh, and refresh reloads with
 * that same stored id. The loaded card is kept in brandCard for the click handlers, so share and
 * camera clicks do nothing until a load has succeeded. A failed load closes the view.
 */
package me.branevex.app.android.prod.ui.features.brand;

import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandSubscriptionCardEntity;
import me.branevex.app.android.prod.domain.repository.local.FeatureDiscoveryStore;
import me.branevex.app.android.prod.ui.contract.BrandDetailsContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

final class BrandDetailsPresenter implements BrandDetailsContract.Presenter {

    private static final String TAG = BrandDetailsPresenter.class.getSimpleName();
    private final BaseAppActivity feature;
    private BrandCardEntity brandCard;
    private BrandDetailsContract.View view;
    /**
     * Stored id that refresh passes to loadBrandDetails as the brand id on every reload.
     */
    private long brandSubscriptionId;

    BrandDetailsPresenter(BaseAppActivity feature, BrandDetailsContract.View view) {
        this.feature = feature;
        this.view = view;

        this.view.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void setRequestedBrandSubscriptionId(long brandSubscriptionId) {
        this.brandSubscriptionId = brandSubscriptionId;
        refresh();

    }

    protected void loadBrandDetails(final long brandId) {
        new BrandInteractor().loadBrandCard(brandId, new ScreenCallback<BrandCardEntity>(feature) {
            @Override
            public void onSuccess(BrandCardEntity data) {
                handleBrandCard(data);
            }

            public void handleBrandCard(BrandCardEntity brandCardEntity) {
                // Stored before updateMemberGetMemberVisibility runs, because that method reads
                // the field rather than this parameter.
                brandCard = brandCardEntity;
                view.showBrandDetails(brandCardEntity);
                updateMemberGetMemberVisibility();
                BrandSubscriptionCardEntity subscriptionCardEntity = brandCard.getSubscription();
                // Seals are enabled only for a subscription with a positive balance: a balance of
                // 3 enables them, while 0 or a missing subscription disables them.
                if (subscriptionCardEntity != null && subscriptionCardEntity.getBalance() > 0) {
                    view.setMySealsEnabled(true);
                } else {
                    view.setMySealsEnabled(false);
                }
                view.setupTabs(brandCardEntity);
            }

            @Override
            public void onError(List<String> errors) {
                // Any load error closes the screen, including a refresh of a card that is already
                // shown.
                view.finish();
            }
        });
    }

    protected void updateMemberGetMemberVisibility() {
        BrandSubscriptionCardEntity subscription = brandCard.getSubscription();
        // The entry is shown only when the subscription has a member card; the flag passed to the
        // view is true while FeatureDiscoveryStore has not yet recorded the feature as discovered.
        if (subscription != null && subscription.getMemberBrandCardEntity() != null) {
            boolean featureUndiscovered = !FeatureDiscoveryStore.isMemberGetMemberDiscovered(feature);
            view.showMemberGetMember(featureUndiscovered);
        } else {
            view.hideMemberGetMember();
        }
    }

    @Override
    public void setMemberGetMemberDiscoveryDisplayed() {
        // Once this is recorded, later calls to updateMemberGetMemberVisibility pass false to
        // showMemberGetMember.
        FeatureDiscoveryStore.markMemberGetMemberDiscovered(feature);
    }

    @Override
    public void onShareClicked() {
        if (brandCard != null) {
            view.navigateToMemberGetMember(brandCard);
        }
    }

    @Override
    public void onCameraClicked() {
        if (brandCard != null) {
            view.navigateToCamera(brandCard.getId(), brandCard.getName(), brandCard.getMinimumReceiptValue());
        }
    }

    @Override
    public void refresh() {
        AnalyticsTracker.log(TAG, "Refreshing brand details.");
        loadBrandDetails(brandSubscriptionId);
    }

    @Override
    public void onMySealsClick(boolean isOpen) {
        // True navigates with the currently stored card; false only shows the no-seal message.
        if (isOpen) {
            view.navigateToMySeals(brandCard);
        } else {
            view.showNoSealMessage();
        }
    }
}
