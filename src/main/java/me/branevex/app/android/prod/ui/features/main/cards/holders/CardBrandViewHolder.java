/*
 * Holds the views of one brand card row. ButterKnife fills the annotated fields when the holder is
 * built. setSubViews later attaches an offer view and a default info view, and wraps each in its
 * own smaller holder. Callers read and write the public fields directly, so offerHolder and
 * defaultInfoHolder stay null until setSubViews has run.
 */
package me.branevex.app.android.prod.ui.features.main.cards.holders;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.util.TextViewUtil;

public final class CardBrandViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.cards_root)
    public View root;

    @BindView(R.id.cards_background_image)
    public ImageView backgroundImage;

    @BindView(R.id.cards_brand_logo)
    public ImageView brandLogo;

    @BindView(R.id.cards_brand_name)
    public TextView brandName;

    @BindView(R.id.cards_brand_category)
    public TextView brandCategory;

    @BindView(R.id.cards_distance)
    public TextView distance;

    @BindView(R.id.cards_message)
    public TextView message;

    @BindView(R.id.cards_info_view)
    public ViewGroup infoViewRoot;

    @BindView(R.id.cards_action_button)
    public TextView actionButton;

    public View offerView;
    public View defaultInfoView;
    public View placeholderView;

    public CardsOfferViewHolder offerHolder;
    public CardsDefaultInfoViewHolder defaultInfoHolder;

    public CardBrandViewHolder(View itemView) {
        super(itemView);
        // Fills every @BindView field, so it must come before the next line, which reads distance.
        ButterKnife.bind(this, itemView);
        TextViewUtil.setStartDrawable(distance, R.drawable.ic_distance_white_vector, itemView.getContext());
    }

    /**
     * Each call replaces any earlier sub-views and builds fresh holders over them. Each new holder
     * binds its own ids inside the view it is given.
     */
    public void setSubViews(View offerView, View defaultInfoView) {
        this.offerView = offerView;
        this.defaultInfoView = defaultInfoView;

        offerHolder = new CardsOfferViewHolder(offerView);
        defaultInfoHolder = new CardsDefaultInfoViewHolder(defaultInfoView);
    }
}
