/*
 * Wraps one brand card entity as a list item of type BRANDS_CARD. bind casts the given holder to
 * CardBrandViewHolder and fills it through a new BrandCardBinder.
 */
package me.branevex.app.android.prod.ui.features.main.cards.items;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.features.main.cards.brand.BrandCardBinder;
import me.branevex.app.android.prod.ui.features.main.cards.holders.CardBrandViewHolder;

public class BrandCardItem extends CardItem {

    private final BrandCardEntity brandCard;

    public BrandCardItem(BrandCardEntity subscriptionCard) {
        this.brandCard = subscriptionCard;
    }

    @Override
    public CardType getType() {
        return CardType.BRANDS_CARD;
    }

    @Override
    public void bind(Context context, RecyclerView.ViewHolder holder) {
        // A holder of any other class throws ClassCastException, so this item type must be paired
        // with a CardBrandViewHolder. A new binder is made on every call.
        new BrandCardBinder(context).bind((CardBrandViewHolder) holder, brandCard);
    }
}
