/*
 * Shows the FAQ in one RecyclerView whose adapter is swapped between the category list and the
 * questions of one category. The presenter delivers either the categories, together with whether
 * to offer contact us, or an error. The category adapter is kept so that back can restore it
 * without another load. A search icon opens SearchFaqActivity, and the contact entry opens
 * ContactUsActivity.
 */
package me.branevex.app.android.prod.ui.features.help.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.ContactSettings;
import me.branevex.app.android.prod.domain.FaqInteractor;
import me.branevex.app.android.prod.domain.entity.CategoryFaqEntity;
import me.branevex.app.android.prod.ui.contract.CategoryFaqContract;
import me.branevex.app.android.prod.ui.features.BaseAppActivity;
import me.branevex.app.android.prod.ui.features.help.contact.ContactUsActivity;
import me.branevex.app.android.prod.ui.features.help.faq.adapters.CategoryFaqAdapter;
import me.branevex.app.android.prod.ui.features.help.faq.adapters.QuestionFaqAdapter;

/**
 * The FAQ: its categories and, after a category is picked, that category's questions (back returns
 * to the categories).
 */
public final class CategoryFaqActivity extends BaseAppActivity
        implements CategoryFaqContract.View, CategoryFaqAdapter.CategoryFaqListener {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private View progress;
    private TextView errorText;
    private CategoryFaqContract.Presenter presenter;
    /**
     * Set only by showCategoryList; it stays null while loading and after an error.
     */
    private CategoryFaqAdapter categoriesAdapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, CategoryFaqActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_faq);
        toolbar = findViewById(R.id.category_faq_toolbar);
        recyclerView = findViewById(R.id.category_faq_recycler);
        progress = findViewById(R.id.category_faq_progress);
        errorText = findViewById(R.id.category_faq_error_text);

        toolbar.setTitle(R.string.faq);
        toolbar.setNavigationIcon(R.drawable.ic_collapse_vector);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        findViewById(R.id.category_faq_search_image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SearchFaqActivity.start(CategoryFaqActivity.this);
            }
        });
        // A RecyclerView shows nothing without a layout manager; this vertical one serves both
        // adapters.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // The presenter is not kept from this expression. Its constructor must register it through
        // setPresenter before start on the next line.
        new CategoryListPresenterImpl(new ContactSettings(this), new FaqInteractor(), this, this);
        presenter.start();
    }

    @Override
    protected boolean requiresLogin() {
        return true;
    }

    @Override
    public void setPresenter(CategoryFaqContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCategoryList(List<CategoryFaqEntity> categoryFaq, boolean showContactUs) {
        // Progress is hidden only once data or an error arrives.
        progress.setVisibility(View.GONE);
        categoriesAdapter = new CategoryFaqAdapter(categoryFaq, showContactUs, this, this);
        recyclerView.setAdapter(categoriesAdapter);
    }

    @Override
    public void showError(String errorMsg) {
        progress.setVisibility(View.GONE);
        errorText.setText(errorMsg);
        errorText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onCategoryClick(CategoryFaqEntity category) {
        // The title becomes the category's; back resets it.
        toolbar.setTitle(category.getTitle());
        // A new question adapter is made each time, while the category adapter stays in its field.
        recyclerView.setAdapter(new QuestionFaqAdapter(category, this));
    }

    @Override
    public void onContactUsClick() {
        ContactUsActivity.start(this);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves a category's questions: when the category adapter exists but another
        // adapter is shown, the category adapter is restored with the FAQ title. With no category
        // adapter yet, or while the category list is shown, back closes the screen as usual.
        if (categoriesAdapter != null && recyclerView.getAdapter() != categoriesAdapter) {
            toolbar.setTitle(R.string.faq);
            recyclerView.setAdapter(categoriesAdapter);
        } else {
            super.onBackPressed();
        }
    }
}
