/*
 * Describes the brands header row. It keeps a click listener and a flag, and on bind shows or
 * hides the holder's clean-filters text by that flag.
 */
package me.branevex.app.android.prod.ui.features.main.cards.items;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import me.branevex.app.android.prod.ui.features.main.cards.holders.HeaderBrandsViewHolder;

public class BrandsHeaderItem extends CardItem {

    private View.OnClickListener clickListener;
    private boolean cleanFiltersVisible;

    public BrandsHeaderItem(View.OnClickListener clickListener,boolean cleanFiltersVisible) {
        this.clickListener = clickListener;
        this.cleanFiltersVisible = cleanFiltersVisible;
    }

    @Override
    public CardType getType() {
        return CardType.BRANDS_HEADER;
    }

    @Override
    public void bind(Context context, RecyclerView.ViewHolder holder) {
        // Throws ClassCastException for any holder other than a HeaderBrandsViewHolder.
        HeaderBrandsViewHolder headerViewHolder = (HeaderBrandsViewHolder) holder;
        // A visible filter text gets the stored listener on every bind. Otherwise GONE removes the
        // view from layout, so it takes no space.
        if (cleanFiltersVisible) {
            headerViewHolder.cleanFilters.setVisibility(View.VISIBLE);
            headerViewHolder.cleanFilters.setOnClickListener(clickListener);
        } else {
            headerViewHolder.cleanFilters.setVisibility(View.GONE);
        }
    }
}
