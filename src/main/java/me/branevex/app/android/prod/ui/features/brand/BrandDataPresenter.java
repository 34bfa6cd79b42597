/*
 * Presents a brand's card and its points summary through two chained loads. start fetches the
 * brand card by brandId, and on success showBrandAndPoints uses that card's subscription id to
 * fetch the points summary. The view enters a loading state with the purchases, bonuses and
 * promotions sections hidden. Loading is cleared only when the second load succeeds or when either
 * load fails. setBrandId must be called before start, because start is the only place brandId is
 * read and until then it keeps its default of 0.
 */
package me.branevex.app.android.prod.ui.features.brand;

import java.util.List;

import me.branevex.app.android.prod.domain.BrandInteractor;
import me.branevex.app.android.prod.domain.Callback;
import me.branevex.app.android.prod.domain.PointSummaryInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.PointSummary;
import me.branevex.app.android.prod.domain.dto.PointSummaryItem;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.contract.PointsSummaryContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

final class BrandDataPresenter implements PointsSummaryContract.Presenter {

    private final PointsSummaryContract.View view;
    private final PointSummaryInteractor pointSummaryRepository;
    /**
     * Set by setBrandId and read only in start; it stays 0 until set.
     */
    private long brandId;
    /**
     * Holds the card from the last successful load; showBrandAndPoints reads this field, so it
     * runs only after the assignment in handleBrandCard.
     */
    private BrandCardEntity brandCard;
    private BaseAppActivity feature;

    BrandDataPresenter(
        PointsSummaryContract.View view,
        BaseAppActivity feature,
        PointSummaryInteractor pointSummaryRepository) {
        this.view = view;
        this.feature = feature;
        this.pointSummaryRepository = pointSummaryRepository;

        // From construction onward the view holds this presenter.
        this.view.setPresenter(this);
    }

    @Override
    public void start() {
        // Loading stays on through the brand-card load; it is switched off in the points-summary
        // callback or in either error path.
        view.showLoading(true);
        view.hidePurchases();
        view.hideBonuses();
        view.hidePromotions();
        new BrandInteractor().loadBrandCard(brandId, new Callback<BrandCardEntity>() {

            @Override
            public void onSuccess(BrandCardEntity data) {
                handleBrandCard(data);
            }

            public void handleBrandCard(BrandCardEntity brandCard) {
                BrandDataPresenter.this.brandCard = brandCard;
                showBrandAndPoints();
            }

            @Override
            public void onError(List<String> errors) {
                view.showLoading(false);
                view.showErrorLoading();
            }
        });
    }

    protected void showBrandAndPoints() {
        view.showBrandData(brandCard);
        // The summary is keyed by the id of the card's subscription, not by brandId.
        pointSummaryRepository.loadPointSummary(
            brandCard.getSubscription().getId(),
            new ScreenCallback<PointSummary>(feature) {
                @Override
                public void onSuccess(PointSummary data) {
                    handlePointSummary(data);
                }

                public void handlePointSummary(PointSummary pointSummary) {
                    // Each section is shown only when the summary holds an item for it; start has
                    // already hidden all three, so a summary with only purchases shows just that
                    // section.
                    view.showLoading(false);
                    PointSummaryItem item = pointSummary.purchases();
                    if (item != null) {
                        view.showPurchase(item);
                    }
                    item = pointSummary.promotions();
                    if (item != null) {
                        view.showPromotions(item);
                    }
                    item = pointSummary.bonuses();
                    if (item != null) {
                        view.showBonuses(item);
                    }
                }

                @Override
                public void onError(List<String> errors) {
                    // Same outcome as a failed brand-card load: loading ends and the generic error
                    // state is shown.
                    view.showLoading(false);
                    view.showErrorLoading();
                }
            });
    }

    @Override
    public void setBrandId(long brandCardId) {
        this.brandId = brandCardId;
    }
}
