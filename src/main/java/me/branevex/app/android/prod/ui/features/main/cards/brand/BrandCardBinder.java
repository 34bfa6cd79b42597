/*
 * Fills a CardBrandViewHolder from a BrandCardEntity: the background colour and image, the logo,
 * the category chip, the name and the distance, then one info panel and the action button. bind is
 * the entry point. It first detaches the panel that an earlier bind added to infoViewRoot. It then
 * picks the offer, reward or default panel. Each panel method records its view in placeholderView
 * before adding it, so the next bind on a recycled holder can remove it again. placeholderView is
 * the only state carried between binds; every click listener is rebuilt on each bind.
 */
package me.branevex.app.android.prod.ui.features.main.cards.brand;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardCategory;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.RedeemableBrandCardEntity;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.features.main.cards.listeners.CardClickListener;
import me.branevex.app.android.prod.ui.features.main.cards.listeners.OfferClickListener;
import me.branevex.app.android.prod.ui.features.main.cards.listeners.RewardClickListener;
import me.branevex.app.android.prod.ui.features.main.cards.listeners.WinPointsClickListener;
import me.branevex.app.android.prod.ui.features.main.cards.holders.CardBrandViewHolder;
import me.branevex.app.android.prod.util.ColorUtil;
import me.branevex.app.android.prod.util.StringUtil;
import me.branevex.app.android.prod.util.TextViewUtil;
import me.branevex.app.android.prod.util.TintUtil;

public class BrandCardBinder {

    private final Context context;
    private final ImageLoader imageLoader;

    public BrandCardBinder(Context context) {
        this.context = context;
        // The loader is fetched once per binder and shared by every bind call.
        this.imageLoader = ImageLoaderProvider.get(context);
    }

    public void bind(CardBrandViewHolder viewHolder, BrandCardEntity card) {
        // Detach the info view left over from a previous bind
        if (viewHolder.placeholderView != null) {
            // The parent is the infoViewRoot the view was added to last time. Removing it first
            // matters because Android throws when addView gets a child that still has a parent.
            ViewGroup vg = (ViewGroup) viewHolder.placeholderView.getParent();
            vg.removeView(viewHolder.placeholderView);
            viewHolder.placeholderView = null;
        }

        // The listener is rebuilt with this card's id so a recycled row never opens the previous
        // card.
        viewHolder.root.setOnClickListener(new CardClickListener(context, card.getId()));

        String cardImage = card.getCardImage();

        // The colour is set before any image load, so cards whose cardImage is null or empty still
        // show their parsed colour.
        viewHolder.backgroundImage.setBackgroundColor(
                ColorUtil.parseColorOrDefault(card.getColor())
        );

        if (!StringUtil.isNullOrEmpty(cardImage)) {
            imageLoader.load(card.getCardImage(), viewHolder.backgroundImage, ColorUtil.getColor(R.color.black_B3, context));
        }

        // The logo is loaded whether or not a background image exists.
        imageLoader.load(card.getLogoImage(), viewHolder.brandLogo);

        bindCategory(card.getCategory(), viewHolder);

        viewHolder.brandName.setText(card.getName());
        viewHolder.distance.setText(formatDistance(card.getNearestStoreDistance()));

        RedeemableBrandCardEntity offer = card.getOffer();
        RedeemableBrandCardEntity reward = card.getReward();

        // An offer takes precedence over a reward
        if (offer != null) {
            // The offer panel wins even when a reward is also present; only with no offer is the
            // reward checked.
            bindOffer(offer, viewHolder);
        } else if (reward != null) {
            // The whole card is passed because the win-points action needs its id, name and
            // minimum receipt value, not only the reward.
            bindReward(card, viewHolder);
        } else {
            bindDefault(card, viewHolder);
        }
    }

    /**
     * A null category uses GONE rather than INVISIBLE, so the chip takes no space. Otherwise the
     * rounded background drawable is tinted with the category's parsed colour.
     */
    private void bindCategory(BrandCardCategory category, CardBrandViewHolder viewHolder) {
        if (category != null) {
            viewHolder.brandCategory.setVisibility(View.VISIBLE);
            viewHolder.brandCategory.setText(category.getDescription());
            TintUtil.setBackgroundDrawableTint(
                    viewHolder.brandCategory, R.drawable.background_rounded_changeable_color, context,
                    ColorUtil.parseColorOrDefault(category.getColor())
            );
        } else {
            viewHolder.brandCategory.setVisibility(View.GONE);
        }
    }

    private void bindOffer(RedeemableBrandCardEntity offer, CardBrandViewHolder viewHolder) {
        // This is assigned before the panel is filled and added, so the next bind's detach step
        // finds it.
        viewHolder.placeholderView = viewHolder.offerView;

        imageLoader.load(offer.getImage(), viewHolder.offerHolder.image);
        viewHolder.message.setText(offerMessage());
        viewHolder.offerHolder.name.setText(offer.getName());
        viewHolder.offerHolder.description.setText(offer.getDescription());

        // The action button and the panel body both open the same offer id.
        bindOfferAction(viewHolder.actionButton, offer.getId());

        viewHolder.placeholderView.setOnClickListener(new OfferClickListener(context, offer.getId()));
        viewHolder.infoViewRoot.addView(viewHolder.placeholderView);
    }

    private void bindReward(BrandCardEntity card, CardBrandViewHolder viewHolder) {
        RedeemableBrandCardEntity reward = card.getReward();

        // Rewards reuse the offer layout on brand cards
        viewHolder.placeholderView = viewHolder.offerView;

        imageLoader.load(reward.getImage(), viewHolder.offerHolder.image);
        // Only the reward's required points are shown here; this binder has no balance to compare
        // against.
        viewHolder.message.setText(rewardMessage(reward.getRequiredPoints()));
        viewHolder.offerHolder.name.setText(reward.getName());
        viewHolder.offerHolder.description.setText(reward.getDescription());

        // Reward cards get the win-points action, not a redeem action.
        bindWinPointsAction(viewHolder.actionButton, card);

        viewHolder.placeholderView.setOnClickListener(new RewardClickListener(context, reward.getId()));
        viewHolder.infoViewRoot.addView(viewHolder.placeholderView);
    }

    /**
     * This is used when the card has neither offer nor reward. The panel shows the card's minimum
     * receipt value, formatted with the device locale.
     */
    private void bindDefault(BrandCardEntity card, CardBrandViewHolder viewHolder) {
        viewHolder.placeholderView = viewHolder.defaultInfoView;

        String value = String.format(Locale.getDefault(),
                context.getString(R.string.cards_info_default_value),
                card.getMinimumReceiptValue());

        viewHolder.defaultInfoHolder.value.setText(value);

        bindWinPointsAction(viewHolder.actionButton, card);

        viewHolder.message.setText(context.getString(R.string.cards_default_message));
        viewHolder.infoViewRoot.addView(viewHolder.placeholderView);
    }

    private void bindOfferAction(TextView actionButton, long offerId) {
        actionButton.setOnClickListener(new OfferClickListener(context, offerId));
        actionButton.setText(R.string.cards_redeem_offer);
        TextViewUtil.setTopDrawable(actionButton, R.drawable.ic_offer_vector, context);
    }

    private void bindWinPointsAction(TextView actionButton, BrandCardEntity card) {
        actionButton.setOnClickListener(new WinPointsClickListener(
                context, card.getId(), card.getName(), card.getMinimumReceiptValue()
        ));
        actionButton.setText(R.string.cards_win_points);
        TextViewUtil.setTopDrawable(actionButton, R.drawable.ic_win_points, context);
    }

    /**
     * Builds "start, space, bold points, space, end". The points text comes from a plural
     * resource, so the count picks the right wording.
     */
    private CharSequence rewardMessage(int requiredPoints) {
        String start = context.getString(R.string.cards_brand_reward_message_start);
        String end = context.getString(R.string.cards_brand_reward_message_end);
        String points = StringUtil.formatQuantity(context, R.plurals.cards_points_number, requiredPoints);

        return new StringUtil.SpannableBuilder()
                .appendText(start)
                .appendSpace()
                .appendBold(points)
                .appendSpace()
                .appendText(end)
                .build();
    }

    // Distances below one kilometer are shown in meters
    private String formatDistance(double distance) {
        // For example, 0.4567 becomes Math.round(456.7) = 457 in the metres string, while 2.5 is
        // passed unchanged as a double to the kilometres string.
        return distance < 1
                ? String.format(Locale.getDefault(), context.getString(R.string.distance_meters), Math.round(distance * 1000))
                : String.format(Locale.getDefault(), context.getString(R.string.distance_kilometers), distance);
    }

    /**
     * Same layout as rewardMessage, but all three parts are fixed resource strings.
     */
    private CharSequence offerMessage() {
        return new StringUtil.SpannableBuilder()
                .appendText(context.getString(R.string.cards_brand_offer_message_start))
                .appendSpace()
                .appendBold(context.getString(R.string.cards_brand_offer_message_offers))
                .appendSpace()
                .appendText(context.getString(R.string.cards_brand_offer_message_end))
                .build();
    }
}
