/*
 * Declares the FAQ search contract: the presenter starts and takes query strings, and the view
 * shows a result list, a load error or an empty list, and can enable or disable searching.
 */
package me.branevex.app.android.prod.ui.contract;

import java.util.List;

import me.branevex.app.android.prod.domain.dto.SearchResultFaq;
import me.branevex.app.android.prod.ui.BasePresenter;
import me.branevex.app.android.prod.ui.ViewWithPresenter;

public interface FaqSearchContract {
    interface Presenter extends BasePresenter {

        void searchFaqItems(String query);
    }

    interface View extends ViewWithPresenter<Presenter> {

        void showSearchResults(List<SearchResultFaq> searchResultFaq);

        void showErrorLoading();

        void showEmptyList();

        void enableSearch(boolean enable);
    }
}
