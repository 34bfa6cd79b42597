/*
 * Keeps FAQ content in a local FaqDataStore in step with a remote FaqRepository, and searches it.
 * loadFaqData sends the stored version, or 0 when there is none, to the server. A returned
 * FaqDataEntity is saved and delivered, while a null reply falls back to the stored copy through
 * getFaqCategories. loadFaq triggers that refresh and only logs the outcome. searchFaq runs a
 * case-insensitive text search over the given categories on an AsyncTask and delivers the results
 * on the main thread.
 */
package me.branevex.app.android.prod.domain;

import android.content.Context;
import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.branevex.app.android.prod.analytics.AnalyticsTracker;
import me.branevex.app.android.prod.domain.dto.SearchResultFaq;
import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.domain.entity.FaqDataEntity;
import me.branevex.app.android.prod.domain.entity.QuestionFaqEntity;
import me.branevex.app.android.prod.domain.repository.RepositoryCallback;
import me.branevex.app.android.prod.domain.repository.RepositoryError;
import me.branevex.app.android.prod.domain.repository.local.FaqDataStore;
import me.branevex.app.android.prod.domain.repository.local.LocalRepositoryException;
import me.branevex.app.android.prod.domain.repository.remote.FaqRepository;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;

/**
 * Interactor responsible for all FAQ features.
 *
 */

public final class FaqInteractor {

    private final static String TAG = FaqInteractor.class.getSimpleName();

    /**
     * The activity only backs a ScreenCallback. The loaded categories are not passed on, only
     * logged.
     */
    public void loadFaq(final BaseAppActivity activity) {

        loadFaqData(activity, new ScreenCallback<List<CategoryFaqEntity>>(activity) {
            @Override
            public void onSuccess(List<CategoryFaqEntity> result) {
                deliverCategories(result);
            }

            void deliverCategories(List<CategoryFaqEntity> categories) {

                AnalyticsTracker.log(getClass().getSimpleName(), "FAQ data updated!");
            }

            @Override
            public void onError(List<String> errors) {
                AnalyticsTracker.log(getClass().getSimpleName(), "Error updating FAQ data: " + errors);
            }
        });
    }

    protected void loadFaqData(final Context context, final ScreenCallback<List<CategoryFaqEntity>> callback) {

        FaqDataEntity faqData = null;
        try {
            faqData = FaqDataStore.loadFaqData(context);
        } catch (LocalRepositoryException e) {
            AnalyticsTracker.log(TAG, "Exception obtaining faq data", e);
        }

        // Version 0 is sent when there is no local copy or reading it failed.
        long version = faqData != null ? faqData.getVersion() : 0;

        FaqRepository.loadFaq(version, new RepositoryCallback() {
            @Override
            public void onSuccess(Object result) {
                handleFaqData((FaqDataEntity) result);
            }

            void handleFaqData(FaqDataEntity result) {

                // A null result leads to the stored data. A non-null result is saved if it has
                // categories, and its categories are delivered even when that list is null.
                if (result != null) {

                    saveFaqData(result, context);
                    callback.onSuccess(result.getCategories());
                } else {

                    FaqInteractor.this.getFaqCategories(context, callback);
                }
            }

            @Override
            public void onError(RepositoryError error) {
                // The repository error is dropped, and the callback gets onError with a null list.
                callback.onError(null);
            }
        });
    }

    protected void saveFaqData(FaqDataEntity result, Context context) {

        // Data without categories is not written, so the previously stored copy is kept.
        if (result.getCategories() != null) {
            try {

                FaqDataStore.saveFaqData(result, context);
            } catch (LocalRepositoryException e) {
                AnalyticsTracker.log(TAG, "Exception saving faq data", e);
            }
        }
    }

    /**
     * Answers from the store when data exists. When nothing is stored it goes to loadFaqData,
     * which asks the server with version 0.
     */
    public void getFaqCategories(Context context, ScreenCallback<List<CategoryFaqEntity>> callback) {

        try {
            FaqDataEntity faqData = FaqDataStore.loadFaqData(context);
            if (faqData == null) {
                loadFaqData(context, callback);
            } else {
                List<CategoryFaqEntity> categories = faqData.getCategories();
                callback.onSuccess(categories);
            }
        } catch (LocalRepositoryException e) {
            AnalyticsTracker.log(TAG, "Exception obtaining faq data", e);
            callback.onError(null);
        }
    }

    /**
     * Passes the version and flag straight to FaqRepository, and no result is reported back.
     */
    public void setFaqVersionFlag(long version, boolean versionFlag) {
        FaqRepository.sendFeedback(version, versionFlag);
    }

    /**
     * Searches for an answer by given term in questions and short answers.
     *
     * @param term       search term
     * @param categories categories to be search in
     * @param callback   callback notified about the result
     */
    public void searchFaq(final String term, List<CategoryFaqEntity> categories, final Callback<List<SearchResultFaq>> callback) {

        // execute() uses AsyncTask's default executor. The categories list is read on the worker
        // thread, so it should not be changed while the search runs.
        AsyncTask<Void, Void, List<SearchResultFaq>> task = new FaqSearchTask(term, callback, categories);
        task.execute();
    }

    /**
     * An asynchronous task responsible for finding search results by given term.
     */
    private static final class FaqSearchTask extends AsyncTask<Void, Void, List<SearchResultFaq>> {

        private final String term;
        private final Callback<List<SearchResultFaq>> callback;
        private final List<CategoryFaqEntity> categoryFaqs;

        private FaqSearchTask(String term, Callback<List<SearchResultFaq>> callback, List<CategoryFaqEntity> categories) {

            this.term = term;
            this.callback = callback;
            categoryFaqs = categories;
        }

        @Override
        protected List<SearchResultFaq> doInBackground(Void... params) {
            return search(term);
        }

        protected List<SearchResultFaq> search(String term) {

            // LinkedList keeps insertion order, so whole-term matches come before single-word
            // matches.
            LinkedList<SearchResultFaq> searchResults = new LinkedList<>();

            String search = term.toLowerCase();
            // The whole term is searched first, then each space-separated word. For example, "card
            // lost" searches "card lost", then "card", then "lost".
            searchCategories(searchResults, search);

            String[] splitTerm = term.split(" ");
            for (String singleTerm : splitTerm) {
                String toSearch = singleTerm.toLowerCase();
                searchCategories(searchResults, toSearch);
            }

            ArrayList<SearchResultFaq> results = new ArrayList<>();
            results.addAll(searchResults);
            return results;
        }

        private void searchCategories(List<SearchResultFaq> searchResults, String term) {

            for (CategoryFaqEntity categoryFaq : categoryFaqs) {
                searchQuestions(searchResults, term, categoryFaq);
            }
        }

        private void searchQuestions(List<SearchResultFaq> searchResults, String term, CategoryFaqEntity categoryFaq) {

            for (QuestionFaqEntity questionFaq : categoryFaq.getQuestionFaqEntities()) {
                // Both the question and its short answer are lowercased, like the term, so
                // matching ignores case.
                if (questionFaq.getQuestion().toLowerCase().contains(term) ||
                        questionFaq.getShortAnswer().toLowerCase().contains(term)) {

                    SearchResultFaq result = SearchResultFaq.create(categoryFaq, questionFaq);
                    // contains relies on SearchResultFaq equality, so a question matched by
                    // several words is listed once, at the position of its first match.
                    if (!searchResults.contains(result)) {
                        searchResults.add(result);
                    }
                }
            }
        }

        @Override
        protected void onPostExecute(List<SearchResultFaq> results) {
            deliverResults(results);
        }

        protected void deliverResults(List<SearchResultFaq> results) {
            // Reached from onPostExecute on the main thread, so the callback runs there.
            super.onPostExecute(results);
            callback.onSuccess(results);
        }
    }
}
