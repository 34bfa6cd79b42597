/*
 * Holds the views of one subscription card row, which adds points, status and a reward panel to
 * what a brand card shows. ButterKnife fills the annotated fields when the holder is built.
 * setSubViews then attaches offer, reward and default info views and wraps each in its own holder.
 * Callers use the public fields directly, so the three sub-holders stay null until setSubViews has
 * run.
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

public final class CardSubscriptionViewHolder extends RecyclerView.ViewHolder {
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

    @BindView(R.id.cards_points_number)
    public TextView pointsNumber;

    @BindView(R.id.cards_points_text)
    public TextView pointsText;

    @BindView(R.id.cards_distance)
    public TextView distance;

    @BindView(R.id.cards_status)
    public TextView status;

    @BindView(R.id.cards_message)
    public TextView message;

    @BindView(R.id.cards_info_view)
    public ViewGroup infoViewRoot;

    @BindView(R.id.cards_action_button)
    public TextView actionButton;

    public View offerView;
    public View rewardView;
    public View defaultInfoView;
    public View placeholderView;

    public CardsOfferViewHolder offerHolder;
    public CardsRewardViewHolder rewardHolder;
    public CardsDefaultInfoViewHolder defaultInfoHolder;

    public CardSubscriptionViewHolder(View itemView) {
        super(itemView);
        // Binding must come first, because the next line reads distance, which is null until it is
        // bound.
        ButterKnife.bind(this, itemView);
        TextViewUtil.setStartDrawable(distance, R.drawable.ic_distance_white_vector, itemView.getContext());
    }

    /**
     * Each call replaces all three sub-views and builds new holders over them, dropping any
     * earlier ones. A null view here makes the RecyclerView.ViewHolder constructor of that
     * sub-holder throw.
     */
    public void setSubViews(View offerView, View rewardView, View defaultInfoView) {
        this.offerView = offerView;
        this.rewardView = rewardView;
        this.defaultInfoView = defaultInfoView;

        offerHolder = new CardsOfferViewHolder(offerView);
        rewardHolder = new CardsRewardViewHolder(rewardView);
        defaultInfoHolder = new CardsDefaultInfoViewHolder(defaultInfoView);
    }
}
