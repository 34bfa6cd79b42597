/*
 * Shows a single row telling the user that a brand-card search found nothing for the given query.
 * The row's text is built at bind time from the holder's prefix string, the query in bold and the
 * suffix string. The query is fixed at construction, so a new search needs a new adapter.
 */
package me.branevex.app.android.prod.ui.features.brand.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.util.StringUtil;

public final class SearchBrandCardsNoResultsAdapter extends RecyclerView.Adapter<SearchBrandCardsNoResultsAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final String         query;

    public SearchBrandCardsNoResultsAdapter(LayoutInflater inflater, String query) {
        this.inflater = inflater;
        this.query = query;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rebuilt on every bind as prefix + bold query + suffix, so the bold style covers only the
        // query and not the fixed text around it.
        holder.messageText.setText(new StringUtil.SpannableBuilder()
                .appendText(holder.messagePrefix)
                .appendBold(query)
                .appendText(holder.messageSuffix)
                .build());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_brand_cards_search_no_results, parent, false));
    }

    @Override
    public int getItemCount() {
        // There is always exactly one row, whatever the query, so position is never read in
        // onBindViewHolder.
        return 1;
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.brand_cards_search_no_result_text) TextView messageText;

        @BindString(R.string.brand_search_not_found_prefix) String messagePrefix;
        @BindString(R.string.brand_search_not_found_suffix) String messageSuffix;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
