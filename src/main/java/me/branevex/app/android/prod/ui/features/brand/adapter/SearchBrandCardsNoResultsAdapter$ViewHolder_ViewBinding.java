/*
 * Connects a SearchBrandCardsNoResultsAdapter.ViewHolder to its row. The constructor looks up the
 * message TextView by id and reads the prefix and suffix strings from the row's resources into the
 * holder, and unbind() clears the view reference.
 */
package me.branevex.app.android.prod.ui.features.brand.adapter;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class SearchBrandCardsNoResultsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private SearchBrandCardsNoResultsAdapter.ViewHolder target;

    public SearchBrandCardsNoResultsAdapter$ViewHolder_ViewBinding(SearchBrandCardsNoResultsAdapter.ViewHolder target,
            View source) {
        this.target = target;

        target.messageText = Utils.findRequiredViewAsType(source, R.id.brand_cards_search_no_result_text, "field 'messageText'",
                TextView.class);
        Resources res = source.getResources();
        // Only the TextView is nulled in unbind(); these two strings stay on the holder.
        target.messagePrefix = res.getString(R.string.brand_search_not_found_prefix);
        target.messageSuffix = res.getString(R.string.brand_search_not_found_suffix);
    }

    @CallSuper
    @Override
    public void unbind() {
        SearchBrandCardsNoResultsAdapter.ViewHolder target = this.target;
        // A second unbind() on the same binding throws, since the first one already set target to
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.messageText = null;
    }
}
