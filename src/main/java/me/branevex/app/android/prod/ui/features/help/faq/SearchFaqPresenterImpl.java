/*
 * Presents FAQ search. start loads the FAQ categories and only then enables searching.
 * searchFaqItems queries within the cached categories and pushes either the results or an empty
 * state to the view. The categories list is the state shared by the two methods, and it is
 * assigned only in start's success callback, so start has to succeed before a search has any
 * categories to look in. Failures in both loading and searching end in the same showErrorLoading
 * call, and the error messages are discarded.
 */
package me.branevex.app.android.prod.ui.features.help.faq;

import java.util.List;

import me.branevex.app.android.prod.domain.Callback;
import me.branevex.app.android.prod.domain.FaqInteractor;
import me.branevex.app.android.prod.domain.ScreenCallback;
import me.branevex.app.android.prod.domain.dto.SearchResultFaq;
import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.ui.contract.FaqSearchContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

final class SearchFaqPresenterImpl implements FaqSearchContract.Presenter {
    private final FaqSearchContract.View view;
    private final FaqInteractor faqUseCase;
    private final BaseAppActivity context;
    /**
     * Null until the category request succeeds; each successful start replaces it completely.
     */
    private List<CategoryFaqEntity> categories;

    SearchFaqPresenterImpl(FaqSearchContract.View view,  BaseAppActivity context,
                           FaqInteractor faqUseCase) {
        this.view = view;
        this.faqUseCase = faqUseCase;
        this.context = context;
        this.view.setPresenter(this);
    }

    public void searchFaqItems( String searchTerm) {
        this.faqUseCase.searchFaq(searchTerm, this.categories, new Callback<List<SearchResultFaq>>() {
            public void onSuccess( List<SearchResultFaq> faqResults) {
                SearchFaqPresenterImpl.this.view.showSearchResults(faqResults);
                // Results reach the view even when the list is empty, so an empty search replaces
                // the previous list before the empty state is shown.
                if(faqResults.size() == 0) {
                    SearchFaqPresenterImpl.this.view.showEmptyList();
                }

            }

            public void onError(List<String> errorMessages) {
                SearchFaqPresenterImpl.this.view.showErrorLoading();
            }
        });
    }

    public void start() {
        // Search stays disabled until the categories to search in are loaded
        this.view.enableSearch(false);
        this.faqUseCase.getFaqCategories( this.context, new ScreenCallback<List<CategoryFaqEntity>>(this.context) {
            public void onSuccess( List<CategoryFaqEntity> categoryFaqEntities) {
                SearchFaqPresenterImpl.this.categories = categoryFaqEntities;
                SearchFaqPresenterImpl.this.view.enableSearch(true);
            }

            // Search stays disabled here, because enableSearch(true) is reached only on success.
            public void onError( List<String> errorMessages) {
                SearchFaqPresenterImpl.this.view.showErrorLoading();
            }
        });
    }
}
