/*
 * Base for list items. Each item reports its CardType, and bind, which does nothing unless
 * overridden, fills a holder.
 */
package me.branevex.app.android.prod.ui.features.main.cards.items;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public abstract class CardItem {

    public abstract CardType getType();

    public void bind(Context context, RecyclerView.ViewHolder holder) {
    }
}
