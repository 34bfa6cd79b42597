/*
 * Marks a loading-more row; it keeps the base bind, which does nothing.
 */
package me.branevex.app.android.prod.ui.features.main.cards.items;

public class LoadingMoreItem extends CardItem {

    @Override
    public CardType getType() {
        return CardType.LOADING_MORE;
    }
}
