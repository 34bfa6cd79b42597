/*
 * Wraps a row view as a RecyclerView holder and passes it to ButterKnife.bind. The class declares
 * no bound fields.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public final class CardsPlainViewHolder extends RecyclerView.ViewHolder {
    public CardsPlainViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
