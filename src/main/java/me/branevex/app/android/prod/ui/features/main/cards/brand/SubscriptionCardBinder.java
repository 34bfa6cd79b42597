/*
 * Binds subscribed brand cards into a CardSubscriptionViewHolder. It does what the brand binder
 * does and adds the points balance with its label, an optional status line and a reward panel with
 * a progress bar. bind detaches the panel left by the previous bind, fills the shared fields, then
 * picks the offer, reward or default panel. Each of these records its view in placeholderView and
 * adds it to infoViewRoot. The reward panel uses its own rewardView. It compares the subscription
 * balance with the reward's required points to set the progress, the tint, the message and which
 * action the button performs.
 */
package me.branevex.app.android.prod.ui.features.main.cards.brand;

import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardCategory;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.BrandSubscriptionCardEntity;
import me.branevex.app.android.prod.domain.entity.brand.RedeemableBrandCardEntity;
import me.branevex.app.android.prod.ui.image.ImageLoader;
import me.branevex.app.android.prod.ui.image.ImageLoaderProvider;
import me.branevex.app.android.prod.ui.features.main.cards.listeners.CardClickListener;
import me.branevex.app.android.prod.ui.features.main.cards.listeners.OfferClickListener;
import me.branevex.app.android.prod.ui.features.main.cards.listeners.RewardClickListener;
import me.branevex.app.android.prod.ui.features.main.cards.listeners.WinPointsClickListener;
import me.branevex.app.android.prod.ui.features.main.cards.holders.CardSubscriptionViewHolder;
import me.branevex.app.android.prod.util.ColorUtil;
import me.branevex.app.android.prod.util.StringUtil;
import me.branevex.app.android.prod.util.TextViewUtil;
import me.branevex.app.android.prod.util.TintUtil;

public class SubscriptionCardBinder {

    private final Context context;
    private final ImageLoader imageLoader;

    public SubscriptionCardBinder(Context context) {
        this.context = context;
        this.imageLoader = ImageLoaderProvider.get(context);
    }

    public void bind(CardSubscriptionViewHolder viewHolder, BrandCardEntity card) {
        // Detach the info view left over from a previous bind
        if (viewHolder.placeholderView != null) {
            // The view still belongs to the infoViewRoot it was added to. It must be removed
            // before a panel is added again, or addView would throw on a view that already has a
            // parent.
            ViewGroup vg = (ViewGroup) viewHolder.placeholderView.getParent();
            vg.removeView(viewHolder.placeholderView);
            viewHolder.placeholderView = null;
        }

        // bind reads this subscription's balance and message without a null check, so cards passed
        // here must carry a subscription.
        BrandSubscriptionCardEntity subscriptionCard = card.getSubscription();

        viewHolder.root.setOnClickListener(new CardClickListener(context, card.getId()));

        String cardImage = card.getCardImage();

        viewHolder.backgroundImage.setBackgroundColor(
                ColorUtil.parseColorOrDefault(card.getColor())
        );

        if (!StringUtil.isNullOrEmpty(cardImage)) {
            // The background colour above stays visible when the image is null or empty, since no
            // load is started then.
            imageLoader.load(card.getCardImage(), viewHolder.backgroundImage, ColorUtil.getColor(R.color.black_B3, context));
        }

        imageLoader.load(card.getLogoImage(), viewHolder.brandLogo);

        bindCategory(card.getCategory(), viewHolder);

        int points = subscriptionCard.getBalance();

        // A balance of zero gets its own string instead of the plural resource. Any other count
        // selects a plural form, for example 1 versus 5.
        String pointsText = points == 0
                ? context.getString(R.string.cards_points_zero_text)
                : context.getResources().getQuantityString(R.plurals.cards_points_text, points);

        // The number and its label are separate views, so the digits appear without the label
        // text.
        viewHolder.pointsNumber.setText(String.valueOf(points));
        viewHolder.brandName.setText(card.getName());
        viewHolder.pointsText.setText(pointsText);
        viewHolder.distance.setText(formatDistance(card.getNearestStoreDistance()));

        String status = subscriptionCard.getMessage();

        // A null or empty status hides the line with GONE, so it leaves no gap.
        if (!StringUtil.isNullOrEmpty(status)) {
            viewHolder.status.setVisibility(View.VISIBLE);
            viewHolder.status.setText(status);
        } else {
            viewHolder.status.setVisibility(View.GONE);
        }

        RedeemableBrandCardEntity offer = card.getOffer();
        RedeemableBrandCardEntity reward = card.getReward();

        // An offer takes precedence over a reward
        if (offer != null) {
            // An offer takes the panel even when the subscription could also show reward progress.
            bindOffer(offer, viewHolder);
        } else if (reward != null) {
            bindReward(card, viewHolder);
        } else {
            bindDefault(card, viewHolder);
        }
    }

    private void bindCategory(BrandCardCategory category, CardSubscriptionViewHolder viewHolder) {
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

    private void bindOffer(RedeemableBrandCardEntity offer, CardSubscriptionViewHolder viewHolder) {
        viewHolder.placeholderView = viewHolder.offerView;

        imageLoader.load(offer.getImage(), viewHolder.offerHolder.image);
        viewHolder.offerHolder.name.setText(offer.getName());
        viewHolder.offerHolder.description.setText(offer.getDescription());

        bindOfferAction(viewHolder.actionButton, offer.getId());

        viewHolder.placeholderView.setOnClickListener(new OfferClickListener(context, offer.getId()));

        // The message is set after the listener here, but the order has no effect on the result.
        viewHolder.message.setText(offerMessage());
        viewHolder.infoViewRoot.addView(viewHolder.placeholderView);
    }

    private void bindReward(BrandCardEntity card, CardSubscriptionViewHolder viewHolder) {
        RedeemableBrandCardEntity reward = card.getReward();

        // Unlike the brand binder, rewards here use rewardView. It adds balance, required-points
        // and progress views to the offer layout's image and name.
        viewHolder.placeholderView = viewHolder.rewardView;

        imageLoader.load(reward.getImage(), viewHolder.rewardHolder.image);

        int currentPoints = card.getSubscription().getBalance();
        int requiredPoints = reward.getRequiredPoints();
        viewHolder.message.setText(rewardMessage(currentPoints, requiredPoints));

        viewHolder.rewardHolder.name.setText(reward.getName());
        viewHolder.rewardHolder.balance.setText(String.valueOf(currentPoints));
        viewHolder.rewardHolder.pointsRequired.setText(String.valueOf(requiredPoints));
        // Resets any filter so the zero and in-progress branches show the untinted drawable; only
        // the reached branch applies a new one.
        viewHolder.rewardHolder.progressBar.getProgressDrawable().clearColorFilter();

        // This branch is checked first, so a zero balance always gets the win-points action, even
        // if requiredPoints is zero.
        if (currentPoints == 0) {
            viewHolder.rewardHolder.progressBar.setProgress(0);

            viewHolder.placeholderView.setOnClickListener(new RewardClickListener(context, reward.getId()));
            bindWinPointsAction(viewHolder.actionButton, card);
        } else if (currentPoints >= requiredPoints) {
            // Enough points collected: full, highlighted progress and a redeem action
            viewHolder.rewardHolder.progressBar.setProgress(100);
            // Mutates the shared progress drawable with a teal filter; it is cleared at the start
            // of each reward bind, so a recycled view does not keep the tint.
            viewHolder.rewardHolder.progressBar.getProgressDrawable().setColorFilter(
                    ColorUtil.getColor(R.color.greenish_teal, context),
                    PorterDuff.Mode.MULTIPLY
            );

            viewHolder.placeholderView.setOnClickListener(new RewardClickListener(context, reward.getId()));
            bindRewardAction(viewHolder.actionButton, reward.getId());
        } else {
            // The progress is a truncated percentage on the same 0 to 100 scale as the reached
            // case. For example, 30 of 120 gives 25, and 1 of 3 gives 33.33, stored as 33.
            viewHolder.rewardHolder.progressBar.setProgress((int) (currentPoints / (double) requiredPoints * 100));

            viewHolder.placeholderView.setOnClickListener(new RewardClickListener(context, reward.getId()));
            // The balance is still short of the reward, so the button offers to win points rather
            // than redeem.
            bindWinPointsAction(viewHolder.actionButton, card);
        }

        // All three branches end here, so the reward panel is added exactly once per bind.
        viewHolder.infoViewRoot.addView(viewHolder.placeholderView);
    }

    private void bindDefault(BrandCardEntity card, CardSubscriptionViewHolder viewHolder) {
        viewHolder.placeholderView = viewHolder.defaultInfoView;

        String value = String.format(Locale.getDefault(),
                context.getString(R.string.cards_info_default_value),
                card.getMinimumReceiptValue());

        viewHolder.defaultInfoHolder.value.setText(value);

        bindWinPointsAction(viewHolder.actionButton, card);

        viewHolder.message.setText(context.getString(R.string.cards_default_message));
        viewHolder.infoViewRoot.addView(viewHolder.placeholderView);
    }

    /**
     * This pairs the redeem-reward label with the same win-points icon the other action uses; only
     * the text and listener differ.
     */
    private void bindRewardAction(TextView actionButton, long rewardId) {
        actionButton.setOnClickListener(new RewardClickListener(context, rewardId));
        actionButton.setText(R.string.cards_redeem_reward);
        TextViewUtil.setTopDrawable(actionButton, R.drawable.ic_win_points, context);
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

    private CharSequence rewardMessage(int currentPoints, int requiredPoints) {
        String start;
        String end;
        String points;

        // For example, required 100 and balance 70 give 30, the "still missing" wording and 30 in
        // bold. A balance of 120 gives -20, which is below 1, so the complete wording shows 100.
        int pointsLeft = requiredPoints - currentPoints;

        // Once the reward is reached the required points are shown, otherwise the points still missing
        if (pointsLeft < 1) {
            start = context.getString(R.string.cards_reward_complete_message_start);
            end = context.getString(R.string.cards_reward_complete_message_end);

            // In the complete case the bold number is the reward's required points, not the
            // balance or the surplus.
            points = StringUtil.formatQuantity(context, R.plurals.cards_points_number, requiredPoints);
        } else {
            start = context.getString(R.string.cards_subscription_reward_message_start);
            end = context.getString(R.string.cards_subscription_reward_message_end);
            points = StringUtil.formatQuantity(context, R.plurals.cards_points_number, pointsLeft);
        }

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
        // For example, 0.08 becomes 80 in the metres string, and exactly 1.0 already uses the
        // kilometres string.
        return distance < 1
                ? String.format(Locale.getDefault(), context.getString(R.string.distance_meters), Math.round(distance * 1000))
                : String.format(Locale.getDefault(), context.getString(R.string.distance_kilometers), distance);
    }

    /**
     * The start and end strings differ from the brand binder's offer message, but the bold word
     * reuses the same resource.
     */
    private CharSequence offerMessage() {
        return new StringUtil.SpannableBuilder()
                .appendText(context.getString(R.string.cards_offer_message_start))
                .appendSpace()
                .appendBold(context.getString(R.string.cards_brand_offer_message_offers))
                .appendText(context.getString(R.string.cards_offer_message_end))
                .build();
    }
}
