/*
 * Marks a search header row by type SEARCH_CARDS_HEADER; its bind override leaves the holder
 * untouched.
 */
package me.branevex.app.android.prod.ui.features.main.cards.items;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public class SearchHeaderItem extends CardItem {

    @Override
    public CardType getType() {
        return CardType.SEARCH_CARDS_HEADER;
    }

    @Override
    public void bind(Context context, RecyclerView.ViewHolder holder) {

    }
}
