/*
 * Holds the single value text of a default info panel. ButterKnife sets the field when the holder
 * is built, and callers write to it directly.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.branevex.app.android.prod.R;

public final class CardsDefaultInfoViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cards_info_default_value_text)
    public TextView value;

    public CardsDefaultInfoViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
