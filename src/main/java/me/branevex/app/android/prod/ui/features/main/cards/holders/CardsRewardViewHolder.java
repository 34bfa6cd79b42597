/*
 * Holds the views of a reward panel: image, name, balance, a progress bar and a points-required
 * text. ButterKnife fills all five public fields in the constructor.
 * CardSubscriptionViewHolder.setSubViews creates one over the reward view it is given.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.branevex.app.android.prod.R;

public final class CardsRewardViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cards_info_image)
    public ImageView image;

    @BindView(R.id.cards_info_name)
    public TextView name;

    @BindView(R.id.cards_info_balance)
    public TextView balance;

    @BindView(R.id.cards_info_progressbar)
    public ProgressBar progressBar;

    @BindView(R.id.cards_info_points_required)
    public TextView pointsRequired;

    public CardsRewardViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
