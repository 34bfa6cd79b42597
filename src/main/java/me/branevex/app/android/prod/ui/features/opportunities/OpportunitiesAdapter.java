/*
 * Shows offers as a header row followed by one card per offer, so adapter positions are shifted by
 * one against the list. getItemViewType picks the header type only for position 0, and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills offer cards from
 * opportunities.get(position - 1); the header has no per-position data. The list passed in is
 * stored by reference and read on every count and bind. Tapping a card starts the offer detail
 * screen for that offer's id.
 */
package me.branevex.app.android.prod.ui.features.opportunities;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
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
import me.branevex.app.android.prod.domain.dto.Opportunity;
import me.branevex.app.android.prod.ui.features.redeemable.RedeemableDetailActivity;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.util.ColorUtil;
import me.branevex.app.android.prod.util.TextViewUtil;

final class OpportunitiesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The two view type codes only need to differ from each other; onCreateViewHolder rejects any
     * other value.
     */
    private static final int OFFER_ITEM_HEADER_VIEW_TYPE = 100;
    private static final int OFFER_ITEM_VIEW_TYPE = 200;

    private final Context context;
    private final ImageLoader imageLoader;
    private final LayoutInflater inflater;
    /**
     * Stored by reference, not copied. getItemCount and bindOfferViewHolder read it on each call.
     */
    private final List<Opportunity> opportunities;

    OpportunitiesAdapter(final Context context, final ImageLoader imageLoader, final LayoutInflater inflater,
            final List<Opportunity> opportunities) {
        this.context = context;
        this.imageLoader = imageLoader;
        this.inflater = inflater;
        this.opportunities = opportunities;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        final RecyclerView.ViewHolder holder;

        switch (viewType) {
            case OFFER_ITEM_HEADER_VIEW_TYPE:
                // attachToRoot is false because RecyclerView attaches row views itself.
                holder = new OfferHeaderViewHolder(
                        inflater.inflate(R.layout.row_opportunities_offer_header, parent, false));
                break;
            case OFFER_ITEM_VIEW_TYPE:
                holder = new OfferViewHolder(inflater.inflate(R.layout.row_opportunity_item, parent, false));
                break;
            default:
                // Only the two codes returned by getItemViewType can reach the switch, so this
                // branch marks a mismatch between the two methods.
                throw new IllegalArgumentException("invalid parameters. viewType=" + viewType);
        }

        return holder;
    }

    @Override
    public int getItemViewType(final int position) {
        // An empty list still yields one item: the header at position 0.
        return position == 0 ? OFFER_ITEM_HEADER_VIEW_TYPE : OFFER_ITEM_VIEW_TYPE;

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The header row falls to the default branch and stays as inflated. Its icon is set once
        // in its holder constructor.
        switch (getItemViewType(position)) {
            case OFFER_ITEM_VIEW_TYPE:
                bindOfferViewHolder((OfferViewHolder) holder, position);
                break;
            default:
        }
    }

    private void bindOfferViewHolder(final OfferViewHolder holder, final int position) {
        // Position 0 is taken by the header row.
        final Opportunity opportunity = opportunities.get(position - 1);
        imageLoader.load(opportunity.imageUrl(), holder.itemImage,
                ColorUtil.getColor(R.color.black_25, context));
        // Unlike the main image above, the brand logo is loaded without the extra color argument.
        imageLoader.load(opportunity.brandLogoUrl(), holder.itemBrandImage);
        holder.itemBrandName.setText(opportunity.brandName());
        holder.distanceText.setText(formatDistance(opportunity.distance()));
        holder.nearestStore.setText(formatStoreCount(opportunity.nearestStoreName(), opportunity.storesCount()));

        holder.itemTypeText.setText(opportunity.category());
        holder.itemNameText.setText(opportunity.name());
        holder.itemSealsDataText.setText(opportunity.message());

        // The listener captures this position's opportunity. Rebinding a recycled holder replaces
        // the listener, so a tap opens the offer currently shown.
        holder.rootView.setOnClickListener(view -> {
            context.startActivity(RedeemableDetailActivity.newOfferIntent(
                    opportunity.id(), context));
        });
    }

    /**
     * Builds the nearest-store line. With storesCount 1 the extra count is 0 and the bare store
     * name is returned. With storesCount 4 the count is 3, so the plural form for 3 is chosen and
     * formatted with the name and 3.
     */
    private String formatStoreCount(final String storeName, final int storesCount) {
        String formatedMessage = storeName;

        // Number of stores besides the nearest one.
        final int outOfStoresCount = storesCount - 1;
        if (outOfStoresCount != 0) {
            final String message = context.getResources()
                    .getQuantityString(R.plurals.opportunities_stores, outOfStoresCount);

            // The plural string must take the store name first and the count second as format
            // arguments, in that order.
            formatedMessage = String.format(Locale.getDefault(), message, storeName, outOfStoresCount);
        }

        return formatedMessage;
    }

    /**
     * Distance is treated as kilometres. Below 1 it is shown in whole metres: 0.4567 becomes
     * Math.round(456.7) = 457. From 1 upward, the kilometre string formats the double itself.
     */
    private String formatDistance(final double distance) {
        String formated;

        if (distance < 1) {
            formated = String.format(Locale.getDefault(), context.getString(R.string.distance_meters),
                    Math.round(distance * 1000));
        } else {
            formated = String.format(Locale.getDefault(), context.getString(R.string.distance_kilometers), distance);
        }

        return formated;
    }

    @Override
    public int getItemCount() {
        // The extra item is the header row.
        return opportunities.size() + 1;
    }

    static final class OfferViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.row_opportunity_item_distance)
        TextView distanceText;

        @BindView(R.id.row_opportunity_item_image)
        ImageView itemImage;

        @BindView(R.id.row_opportunity_item_brand_image)
        ImageView itemBrandImage;

        @BindView(R.id.row_opportunity_item_brand_name)
        TextView itemBrandName;

        @BindView(R.id.row_opportunity_item_nearest_store)
        TextView nearestStore;

        @BindView(R.id.row_opportunity_item_type_text)
        TextView itemTypeText;

        @BindView(R.id.row_opportunity_item_name_text)
        TextView itemNameText;

        @BindView(R.id.row_opportunity_item_seals_data_text)
        TextView itemSealsDataText;

        @BindView(R.id.row_opportunity_item_constraint)
        ConstraintLayout rootView;

        OfferViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The distance icon is set once, when the holder is created, since it does not vary by
            // offer.
            TextViewUtil.setStartDrawable(distanceText, R.drawable.ic_distance_grey_vector, itemView.getContext());
        }
    }

    static final class OfferHeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.opportunities_permission_offers_header)
        TextView offerHeader;

        OfferHeaderViewHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The header icon is applied here because onBindViewHolder never binds header rows.
            TextViewUtil.setStartDrawable(offerHeader, R.drawable.ic_heart_offer_reward_vector, itemView.getContext());
        }
    }
}
