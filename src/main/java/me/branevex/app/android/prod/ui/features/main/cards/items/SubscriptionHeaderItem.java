/*
 * Describes the subscription header row with a click listener and a flag. bind uses the flag
 * either to show the holder's clean-filters text with that listener or to hide it.
 */
package me.branevex.app.android.prod.ui.features.main.cards.items;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.branevex.app.android.prod.ui.features.main.cards.holders.HeaderSubscriptionViewHolder;

public class SubscriptionHeaderItem extends CardItem {

    private View.OnClickListener clickListener;
    private boolean cleanFiltersVisible;

    public SubscriptionHeaderItem(View.OnClickListener clickListener, boolean cleanFiltersVisible) {
        this.clickListener = clickListener;
        this.cleanFiltersVisible = cleanFiltersVisible;
    }

    @Override
    public CardType getType() {
        return CardType.SUBSCRIPTION_HEADER;
    }

    @Override
    public void bind(Context context, RecyclerView.ViewHolder holder) {
        // Only a HeaderSubscriptionViewHolder works here; any other holder throws
        // ClassCastException.
        HeaderSubscriptionViewHolder headerViewHolder = (HeaderSubscriptionViewHolder) holder;
        // The listener is set again on each visible bind. When the text is hidden, GONE frees its
        // layout space.
        if (cleanFiltersVisible) {
            headerViewHolder.cleanFilters.setVisibility(View.VISIBLE);
            headerViewHolder.cleanFilters.setOnClickListener(clickListener);
        } else {
            headerViewHolder.cleanFilters.setVisibility(View.GONE);
        }
    }
}
