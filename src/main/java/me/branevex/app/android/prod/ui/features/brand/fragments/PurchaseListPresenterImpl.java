/*
 * Loads a brand's purchases through PurchaseService and drives the list screen from the result.
 * start() and refresh() take the same path: show the spinner and fetch. On success the spinner is
 * hidden and either the empty row or the list appears; on failure it is hidden and the error row
 * appears. The last successful list is cached so that onPurchaseClick() can map a clicked id back
 * to its Purchase.
 */
package me.branevex.app.android.prod.ui.features.brand.fragments;

import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.PurchaseService;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.purchase.Purchase;
import me.branevex.app.android.prod.ui.contract.PurchasesContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

class PurchaseListPresenterImpl implements PurchasesContract.Presenter {

    private static final String TAG = PurchaseListPresenterImpl.class.getSimpleName();

    private final PurchasesContract.View view;
    private final PurchaseService repository;
    private final BaseAppActivity activity;
    private long brandId;
    /**
     * Replaced on every successful fetch and left unchanged by a failed one. It is null until the
     * first success.
     */
    private List<Purchase> purchases;

    PurchaseListPresenterImpl(PurchasesContract.View view,
                              BaseAppActivity activity,
                              PurchaseService repository,
                              long brandId) {

        this.view = view;
        this.activity = activity;
        this.repository = repository;
        this.brandId = brandId;
        view.setPresenter(this);
    }

    @Override
    public void start() {
        refresh();
    }

    @Override
    public void refresh() {
        AnalyticsTracker.log(TAG, "Refreshing purchases.");
        view.showLoading(true);
        loadPurchases();
    }

    private void loadPurchases() {
        repository.fetchPurchases(brandId, new ScreenCallback<List<Purchase>>(activity) {
            @Override
            public void onSuccess(List<Purchase> purchases) {
                handlePurchases(purchases);
            }

            @Override
            public void onError(List errors) {
                view.showLoading(false);
                view.showError();
            }

            public void handlePurchases(List<Purchase> purchases) {
                view.showLoading(false);
                PurchaseListPresenterImpl.this.purchases = purchases;
                if (purchases.isEmpty()) {
                    view.showEmptyList();
                } else {
                    view.showPurchaseList(purchases);
                }
            }
        });
    }

    @Override
    public void onPurchaseClick(long purchaseId) {
        AnalyticsTracker.log(TAG, "onPurchaseClick purchaseId = " + purchaseId);

        if (purchases != null) {
            // A linear search by id in which the first match navigates. With cached ids 3 and 7, a
            // click on 7 matches on the second pass, while a click on 9 falls through to the
            // not-found log. The exceptions here are only logged, never thrown.
            for (Purchase purchase : purchases) {
                if (purchase.id() == purchaseId) {
                    view.navigateToPurchaseDetails(purchase);
                    return;
                }
            }
            AnalyticsTracker.logError(TAG, "purchaseId not found. purchaseId= " + purchaseId, new IllegalStateException());
        } else {
            AnalyticsTracker.logError(TAG, "purchaseClick with purchases == null", new IllegalStateException());
        }
    }
}
