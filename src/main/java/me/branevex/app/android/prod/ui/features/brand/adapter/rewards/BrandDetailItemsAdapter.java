/*
 * Shows a brand's offers and rewards in one list, one row per BrandItemContainer. onBindViewHolder
 * first removes any badge left on the recycled row, then dispatches on the container type to
 * bindOfferItem or bindRewardItem. Both share the image, name, description, distance and
 * store-count logic and differ only in the badge: rewards get a points badge in the card, while
 * offers get a category badge in the badge area. Tapping a row opens RedeemableDetailActivity for
 * that container, passing the item image along. Badges are the only views added at bind time, so
 * badgeView is the state that links each bind to the next.
 */
package me.branevex.app.android.prod.ui.features.brand.adapter.rewards;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;
import java.util.Locale;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.util.ColorUtil;
import me.branevex.app.android.prod.util.DeviceUtil;
import me.branevex.app.android.prod.util.IntentUtil;
import me.branevex.app.android.prod.util.TextViewUtil;
import me.branevex.app.android.prod.domain.dto.BrandItemContainer;
import me.branevex.app.android.prod.domain.dto.Offer;
import me.branevex.app.android.prod.domain.dto.OfferCategory;
import me.branevex.app.android.prod.domain.dto.Reward;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.features.redeemable.RedeemableDetailActivity;

public class BrandDetailItemsAdapter extends RecyclerView.Adapter<BrandDetailItemsAdapter.ViewHolder> {

    private final Activity           activity;
    private final List<BrandItemContainer> items;
    private final LayoutInflater           inflater;
    private final ImageLoader              imageLoader;
    private final int                      imageWidth;
    private final int                      imageHeight;

    public BrandDetailItemsAdapter(Activity activity, List<BrandItemContainer> items,
                                   ImageLoader imageLoader) {
        this.activity = activity;
        this.items = items;
        this.imageLoader = imageLoader;

        // The inflater and image size are worked out once from the activity. Width is the full
        // screen width, and height is the dimension in pixels cast to int, so a value such as
        // 240.75 becomes 240.
        inflater = LayoutInflater.from(activity);
        imageWidth = DeviceUtil.getScreenWidth(activity);
        imageHeight = (int) activity.getResources().getDimension(R.dimen.redeemable_detail_image_height);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.row_brand_details_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BrandItemContainer container = items.get(position);

        // Drop the badge left over from a previous binding of this recycled holder
        if (holder.badgeView != null) {
            // getParent is used because the badge may sit in cardView (points) or in
            // offerBadgeRoot (offers). Without this removal, badges would pile up each time the
            // row is reused.
            ViewGroup parent = (ViewGroup) holder.badgeView.getParent();
            parent.removeView(holder.badgeView);
            holder.badgeView = null;
        }

        switch (container.type()) {
            case OFFER:
                bindOfferItem(holder, container);
                break;
            case REWARD:
                bindRewardItem(holder, container);
                break;
        }
    }

    private void bindRewardItem(ViewHolder holder,
                                BrandItemContainer container) {
        Reward reward = (Reward) container.item();
        // The same image value goes to both load calls: one with the view and a black_40
        // placeholder color, and one with the screen width and the fixed height.
        imageLoader.load(reward.image(), holder.itemImage, ColorUtil.getColor(R.color.black_40,
                activity));
        imageLoader.loadResized(reward.image(), imageWidth, imageHeight);

        holder.itemName.setText(reward.name());
        holder.itemDescription.setText(reward.message());

        bindPointsBadge(holder, reward.pointsRequired());
        setDistanceText(holder.itemNearestStoreDistance, reward.nearestStoreDistance());
        setStoresCountText(holder.itemStoresCount, reward.numberOfStores());

        // A fresh listener per bind ties the click to this container, not to the one the recycled
        // row showed earlier.
        holder.root.setOnClickListener(new ItemClickListener(activity, holder.itemImage, container));
    }

    private void bindOfferItem(ViewHolder holder,
                               BrandItemContainer container) {
        Offer offer = (Offer) container.item();

        imageLoader.load(offer.image(), holder.itemImage, ColorUtil.getColor(R.color.black_40, activity));
        imageLoader.loadResized(offer.image(), imageWidth, imageHeight);

        holder.itemName.setText(offer.name());
        holder.itemDescription.setText(offer.message());

        bindOfferBadge(holder, offer.category());
        setDistanceText(holder.itemNearestStoreDistance, offer.nearestStoreDistance());
        setStoresCountText(holder.itemStoresCount, offer.numberOfStores());

        holder.root.setOnClickListener(new ItemClickListener(activity, holder.itemImage, container));
    }

    /**
     * The badge is inflated fresh on every bind and attached to the card, so any size change below
     * never carries over to the next item on a recycled row.
     */
    private void bindPointsBadge(ViewHolder holder, int pointsRequired) {
        holder.badgeView = inflater.inflate(R.layout.include_brand_details_reward_badge,
                holder.cardView, false);
        TextView textView = (TextView) holder.badgeView.findViewById(
                R.id.row_brand_details_reward_required_points);

        String pointsText = String.valueOf(pointsRequired);
        // Four or more characters shrink the text to 20sp and set the view height to the
        // large_title_text_size dimension. For example, 999 keeps the layout's size, while 1500 is
        // shrunk.
        if (pointsText.length() >= 4) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
            params.height = textView.getResources().getDimensionPixelSize(R.dimen.large_title_text_size);
            textView.setLayoutParams(params);
        }

        textView.setText(pointsText);
        holder.cardView.addView(holder.badgeView);
    }

    /**
     * Picks the badge layout from the offer category and adds it to offerBadgeRoot. OTHER returns
     * before addView and leaves badgeView null, as onBindViewHolder left it, so the next bind has
     * nothing to remove.
     */
    private void bindOfferBadge(ViewHolder holder, OfferCategory category) {
        switch (category) {
            case BUY_AND_WIN:
                holder.badgeView = inflater.inflate(R.layout.include_brand_details_offer_badge_buy_and_win,
                        holder.offerBadgeRoot, false);
                break;

            case BIRTHDAY:
                holder.badgeView = inflater.inflate(R.layout.include_brand_details_offer_badge_birthday,
                        holder.offerBadgeRoot, false);
                break;

            case DISCOUNT:
                holder.badgeView = inflater.inflate(R.layout.include_brand_details_offer_badge_discount,
                        holder.offerBadgeRoot, false);
                break;

            case DOWNLOAD_AND_WIN:
                holder.badgeView = inflater.inflate(R.layout.include_brand_details_offer_badge_download_and_win,
                        holder.offerBadgeRoot, false);
                break;

            case OTHER:
                return;
        }

        holder.offerBadgeRoot.addView(holder.badgeView);
    }

    /**
     * Distance is treated as kilometers. A value of 0 hides the view. Below 1, it is shown in
     * meters, so 0.4567 rounds to 457. From 1 up, the kilometer string gets the raw double, such
     * as 2.5. The view is made visible again because a recycled row may have been hidden.
     */
    private void setDistanceText(TextView distanceView, double distance) {
        if (distance == 0) {
            distanceView.setVisibility(View.GONE);
            return;
        }

        distanceView.setText(distance < 1
                ? String.format(Locale.getDefault(), activity.getString(
                R.string.rewards_distance_meters), Math.round(distance * 1000))
                : String.format(Locale.getDefault(), activity.getString(
                R.string.rewards_distance_kilometers), distance));
        distanceView.setVisibility(View.VISIBLE);
    }

    private void setStoresCountText(TextView storesCountView, Integer numberOfStores) {
        // A null count hides the view. Otherwise the plural form is picked for the count, for
        // example 1 or 5, and the count is filled in.
        if (numberOfStores != null) {
            storesCountView.setText(String.format(activity.getResources().getQuantityString(
                    R.plurals.reward_stores, numberOfStores), numberOfStores));
            storesCountView.setVisibility(View.VISIBLE);
        } else {
            storesCountView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    final static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.row_brand_details_item_image)    ImageView  itemImage;
        @BindView(R.id.row_brand_details_item_name)     TextView   itemName;
        @BindView(R.id.row_brand_details_item_card)     CardView   cardView;
        @BindView(R.id.row_brand_details_item_description)
        TextView itemDescription;
        @BindView(R.id.row_brand_details_item_stores)
        TextView itemStoresCount;
        @BindView(R.id.row_brand_details_offer_badge_root)
        ViewGroup offerBadgeRoot;

        @BindView(R.id.row_brand_details_item_distance) TextView   itemNearestStoreDistance;
        @BindView(R.id.row_brand_details_item_root)     ViewGroup  root;


        /**
         * Not bound to a view id. It is set by bindPointsBadge or bindOfferBadge to the badge
         * added on the last bind, and cleared at the start of the next bind.
         */
        View badgeView;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            Context context = view.getContext();
            // The distance icon is set once per holder, since it does not change between items.
            TextViewUtil.setStartDrawable(itemNearestStoreDistance, R.drawable.ic_distance_white_vector, context);
        }
    }

    /**
     * Holds its own activity reference, captured at bind time, and the image view of the row the
     * listener was set on.
     */
    private class ItemClickListener implements View.OnClickListener {

        private final ImageView          image;
        private final BrandItemContainer container;
        private final Activity           activity;

        ItemClickListener(Activity activity, ImageView image, BrandItemContainer container) {
            this.image = image;
            this.container = container;
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The intent is built from the whole container, so offers and rewards open the same
            // detail screen.
            Intent intent = RedeemableDetailActivity.newBrandItemIntent(container, activity);
            IntentUtil.startActivityWithTransition(activity, intent, image);
        }
    }
}
