/*
 * Wraps one brand card entity as a SUBSCRIPTION_CARD list item and fills a
 * CardSubscriptionViewHolder with it through SubscriptionCardBinder.
 */
package me.branevex.app.android.prod.ui.features.main.cards.items;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.features.main.cards.brand.SubscriptionCardBinder;
import me.branevex.app.android.prod.ui.features.main.cards.holders.CardSubscriptionViewHolder;

public class SubscriptionCardItem extends CardItem {

    private final BrandCardEntity subscriptionCard;

    public SubscriptionCardItem(BrandCardEntity subscriptionCard) {
        this.subscriptionCard = subscriptionCard;
    }

    @Override
    public CardType getType() {
        return CardType.SUBSCRIPTION_CARD;
    }

    @Override
    public void bind(Context context, RecyclerView.ViewHolder holder) {
        // The cast throws for any other holder class, so this item must be given a
        // CardSubscriptionViewHolder. A new binder is built on each bind.
        new SubscriptionCardBinder(context).bind((CardSubscriptionViewHolder) holder, subscriptionCard);
    }
}
