/*
 * Lists the kinds of card list rows, ties each to an int code, and maps a code back to its kind.
 */
package me.branevex.app.android.prod.ui.features.main.cards.items;

public enum CardType {
    SUBSCRIPTION_HEADER(0),
    SUBSCRIPTION_CARD(1),
    BRANDS_HEADER(2),
    BRANDS_CARD(3),
    LOADING_MORE(4),
    SEARCH_CARDS_HEADER(5),

    OTHER(-1);

    private final int value;

    private CardType(int v) {
        value = v;
    }

    /**
     * Checks the codes one by one. For example, 3 returns BRANDS_CARD. Any code not matched, such
     * as 7, gives OTHER, and -1 also lands there through the final else.
     */
    public static CardType fromValue(int value) {
        if (SUBSCRIPTION_HEADER.getValue() == value) {
            return SUBSCRIPTION_HEADER;
        } else if (SUBSCRIPTION_CARD.getValue() == value) {
            return SUBSCRIPTION_CARD;
        } else if (BRANDS_HEADER.getValue() == value) {
            return BRANDS_HEADER;
        } else if (BRANDS_CARD.getValue() == value) {
            return BRANDS_CARD;
        } else if (LOADING_MORE.getValue() == value) {
            return LOADING_MORE;
        }else if (SEARCH_CARDS_HEADER.getValue() == value) {
            return SEARCH_CARDS_HEADER;
        } else {
            return OTHER;
        }
    }

    public int getValue() {
        return value;
    }

}
