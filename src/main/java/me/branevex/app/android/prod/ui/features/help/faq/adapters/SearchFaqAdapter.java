/*
 * Shows FAQ search results in a RecyclerView, one row per result, where each result pairs a
 * matching question with the category it came from. A row shows the category's image next to the
 * question and its short answer. Tapping anywhere on the row opens the question detail screen for
 * that question and category. The adapter keeps the list it was given and reads it on each bind
 * and each count, and every row uses the same layout.
 */
package me.branevex.app.android.prod.ui.features.help.faq.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.dto.SearchResultFaq;
import me.branevex.app.android.prod.domain.entity.QuestionFaqEntity;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.features.help.faq.QuestionDetailFaqActivity;

public final class SearchFaqAdapter extends RecyclerView.Adapter<SearchFaqAdapter.ViewHolder> {
    private final List<SearchResultFaq> results;
    private final Context context;
    private final ImageLoader imageLoader;
    private final LayoutInflater inflater;

    public SearchFaqAdapter(List<SearchResultFaq> results, Context context) {
        this.results = results;
        this.context = context;
        this.imageLoader = ImageLoaderProvider.get(context);
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public SearchFaqAdapter.ViewHolder onCreateViewHolder( ViewGroup group, int viewType) {
        return new ViewHolder(this.inflater.inflate(R.layout.row_faq_search, group, false));
    }

    @Override
    public void onBindViewHolder( SearchFaqAdapter.ViewHolder holder, int position) {
        SearchResultFaq result = this.results.get(position);
        // The image comes from the result's category, not from the question, so all results from
        // one category show the same picture.
        this.imageLoader.load(result.category().getImage(), holder.imageView);
        QuestionFaqEntity question = result.question();
        holder.questionText.setText(question.getQuestion());
        holder.shortAnswerText.setText(question.getShortAnswer());
        // Passing the whole result keeps the question and its category together for the detail
        // screen.
        holder.rootView.setOnClickListener(new SearchResultClickListener(result, this.context));
    }

    @Override
    public int getItemCount() {
        return this.results.size();
    }

    /**
     * Static, so it holds only the result and context it needs and no reference to the adapter.
     */
    private static class SearchResultClickListener implements View.OnClickListener {
        private final SearchResultFaq result;
        private final Context context;

        SearchResultClickListener(SearchResultFaq result, Context context) {
            this.result = result;
            this.context = context;
        }

        @Override
        public void onClick( View v) {
            QuestionDetailFaqActivity.launch(this.result.question(), this.result.category(), this.context);
        }
    }

    /**
     * Every row uses this holder; its four views are looked up as required, so each must exist in
     * the search row layout.
     */
    static final class ViewHolder extends RecyclerView.ViewHolder {
         @BindView(R.id.row_search_faq_root)
        View rootView;
         @BindView(R.id.row_search_faq_image)
        ImageView imageView;
         @BindView(R.id.row_search_faq_title_text)
        TextView questionText;
         @BindView(R.id.row_search_faq_description_text)
        TextView shortAnswerText;

        public ViewHolder( View rootView) {
            super(rootView);
            ButterKnife.bind(this, rootView);
        }
    }
}
