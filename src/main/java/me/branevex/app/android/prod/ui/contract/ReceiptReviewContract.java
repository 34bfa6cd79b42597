/*
 * Declares the receipt review contract. The presenter is given a NewReceipt, reacts to rating
 * changes, and sends or cancels the review. The view sets the brand name, shows low or high rating
 * options or hides the items, reports an empty rating, toggles sending, and finishes.
 */
package me.branevex.app.android.prod.ui.contract;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.NewReceipt;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface ReceiptReviewContract {
    interface Presenter extends BasePresenter {

        void setNewReceipt(NewReceipt newReceipt);

        void onRatingChange(int rating);

        void sendReceipt(int rating, List<String> reviewItems);

        void reviewCancelled();
    }

    interface View extends ViewWithPresenter<Presenter> {

        void setBrandName(String brandName);

        void showLowRatingOptions();

        void hideReviewItems();

        void showHighRatingOptions();

        void setReviewItems(List<String> reviewPositive);

        void finish();

        void showEmptyRatingError();

        /**
         * Unlike the presenter's sendReceipt, this takes the finished NewReceipt instead of a
         * rating and review items.
         */
        void sendReceipt(NewReceipt newReceipt);

        void setSendEnabled(boolean enabled);

    }
}
