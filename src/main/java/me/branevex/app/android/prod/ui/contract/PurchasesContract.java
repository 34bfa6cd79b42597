/*
 * Declares the purchases list contract. The presenter starts, refreshes and reacts to a purchase
 * click given only its id. The view toggles loading, shows an error, a purchase list or an empty
 * list, and navigates to details with a full Purchase.
 */
package me.branevex.app.android.prod.ui.contract;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.purchase.Purchase;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface PurchasesContract {
    interface Presenter extends BasePresenter {
        void refresh();

        /**
         * Called when the user clicks on a existing purchase
         *
         * @param id The selected purchase id
         */
        void onPurchaseClick(long id);
    }

    interface View extends ViewWithPresenter<Presenter> {

        void showLoading(boolean isVisible);

        void showError();

        void showPurchaseList(List<Purchase> purchases);

        void showEmptyList();

        void navigateToPurchaseDetails(Purchase data);
    }
}
