/*
 * Searches the FAQ when the keyboard's search action fires, passing the trimmed term to a
 * presenter that answers with results, an empty list or an error. Results replace the list adapter
 * and hide the background image and text. The other two outcomes show that background with a
 * message. The views and the black text color come from ButterKnife.bind in onCreate.
 */
package me.branevex.app.android.prod.ui.features.help.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.FaqInteractor;
import me.branevex.app.android.prod.domain.dto.SearchResultFaq;
import me.branevex.app.android.prod.ui.contract.FaqSearchContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.help.faq.adapters.SearchFaqAdapter;

/**
 * Searches the FAQ questions for the typed term (on the keyboard's search action).
 */
public final class SearchFaqActivity extends BaseAppActivity implements FaqSearchContract.View {

    @BindView(R.id.search_faq_root)
    ViewGroup rootLayout;
    @BindView(R.id.search_faq_edit)
    EditText searchTermEdit;
    @BindView(R.id.search_faq_back_image)
    ImageView backImage;
    @BindView(R.id.search_faq_recycler)
    RecyclerView recyclerView;
    @BindView(R.id.search_faq_background_image)
    ImageView imageBackground;
    @BindView(R.id.search_faq_background_text)
    TextView textBackground;
    /**
     * Resolved from the platform's black color during binding, then applied to the background text
     * each time it is shown.
     */
    @BindColor(android.R.color.black)
    int blackColor;

    private FaqSearchContract.Presenter presenter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SearchFaqActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_faq);
        ButterKnife.bind(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Listens only to the edit's keyboard action key; typing alone never starts a search.
        searchTermEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                    // Returning false leaves other actions to the default handling.
                    return false;
                }
                // For example, "  gift " is sent as "gift". Returning true consumes the action.
                presenter.searchFaqItems(searchTermEdit.getText().toString().trim());
                return true;
            }
        });

        // The presenter's constructor must register it through setPresenter, because start is
        // called on the next line.
        new SearchFaqPresenterImpl(this, this, new FaqInteractor());
        presenter.start();
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @OnClick(R.id.search_faq_back_image)
    void backArrowClick() {
        onBackPressed();
    }

    @Override
    public void setPresenter(FaqSearchContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showSearchResults(List<SearchResultFaq> searchResultFaq) {
        // Each search gets a new adapter, which replaces the previous results.
        recyclerView.setAdapter(new SearchFaqAdapter(searchResultFaq, this));
        imageBackground.setVisibility(View.GONE);
        textBackground.setVisibility(View.GONE);
    }

    @Override
    public void showErrorLoading() {
        showBackground(getString(R.string.search_faq_error));
    }

    @Override
    public void showEmptyList() {
        // The message quotes the term as it now reads in the edit, trimmed the same way as when
        // searching.
        showBackground(getString(R.string.search_faq_no_results, searchTermEdit.getText().toString().trim()));
    }

    @Override
    public void enableSearch(boolean enable) {
        // A disabled edit takes no typing and so fires no search action.
        searchTermEdit.setEnabled(enable);
    }

    /**
     * Shared by the error and no-results cases; it leaves the results list as it was.
     */
    private void showBackground(String text) {
        textBackground.setText(text);
        textBackground.setTextColor(blackColor);
        imageBackground.setVisibility(View.VISIBLE);
        textBackground.setVisibility(View.VISIBLE);
    }
}
