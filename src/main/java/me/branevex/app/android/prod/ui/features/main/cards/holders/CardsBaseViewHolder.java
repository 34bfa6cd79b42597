/*
 * Wraps a row view as a RecyclerView holder without binding or reading any of its child views.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public final class CardsBaseViewHolder extends RecyclerView.ViewHolder {

    public CardsBaseViewHolder(View itemView) {
        super(itemView);
    }
}
