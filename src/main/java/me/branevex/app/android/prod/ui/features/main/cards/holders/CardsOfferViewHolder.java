/*
 * Holds the image, name and description views of an offer panel. ButterKnife fills the three
 * public fields in the constructor. Both card holders create one of these over the offer view
 * passed to their setSubViews.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.branevex.app.android.prod.R;

public final class CardsOfferViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cards_info_image)
    public ImageView image;

    @BindView(R.id.cards_info_name)
    public TextView name;

    @BindView(R.id.cards_info_description)
    public TextView description;

    public CardsOfferViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
