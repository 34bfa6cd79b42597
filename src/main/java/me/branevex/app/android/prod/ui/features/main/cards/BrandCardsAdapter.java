/*
 * Turns lists of brand card entities into a flat list of RecyclerView rows and creates the holders
 * that show them. setItems starts a fresh list and addItems appends a page. Both go through
 * addSubscriptionCards and then addBrandCardsFrom, which add headers according to mode and the
 * once-per-setItems flags, then one row per entity. Each row item reports a CardType whose value
 * becomes the view type, which onCreateViewHolder maps back to a holder, and each item binds
 * itself in onBindViewHolder. One loading-more row can be appended and removed between pages.
 */
package me.branevex.app.android.prod.ui.features.main.cards;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import me.branevex.app.android.prod.R;
import me.branevex.app.android.prod.domain.entity.brand.BrandCardEntity;
import me.branevex.app.android.prod.ui.features.main.cards.holders.CardBrandViewHolder;
import me.branevex.app.android.prod.ui.features.main.cards.holders.CardSubscriptionViewHolder;
import me.branevex.app.android.prod.ui.features.main.cards.holders.CardsBaseViewHolder;
import me.branevex.app.android.prod.ui.features.main.cards.holders.CardsPlainViewHolder;
import me.branevex.app.android.prod.ui.features.main.cards.holders.HeaderBrandsViewHolder;
import me.branevex.app.android.prod.ui.features.main.cards.holders.HeaderSubscriptionViewHolder;
import me.branevex.app.android.prod.ui.features.main.cards.items.BrandCardItem;
import me.branevex.app.android.prod.ui.features.main.cards.items.BrandsHeaderItem;
import me.branevex.app.android.prod.ui.features.main.cards.items.CardItem;
import me.branevex.app.android.prod.ui.features.main.cards.items.CardType;
import me.branevex.app.android.prod.ui.features.main.cards.items.LoadingMoreItem;
import me.branevex.app.android.prod.ui.features.main.cards.items.SearchHeaderItem;
import me.branevex.app.android.prod.ui.features.main.cards.items.SubscriptionCardItem;
import me.branevex.app.android.prod.ui.features.main.cards.items.SubscriptionHeaderItem;

public final class BrandCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  private final Context context;
  private final LayoutInflater inflater;
  /**
   * Chooses the headers: 100 adds the subscription and brands headers, 200 adds the search header,
   * and any other value adds neither.
   */
  private final int mode;
  /**
   * These three flags keep each header to at most one per list. setItems clears them and addItems
   * does not, so later pages add no header again.
   */
  private boolean subscriptionAdded;
  private boolean promoAdded;
  private boolean searchHeaderAdded;
  private final List<CardItem> items;
  private View.OnClickListener clickListener;
  /**
   * Copied into each header item when it is created, so a later change reaches only headers built
   * after it.
   */
  private boolean locationEnabled;

  public BrandCardsAdapter(Context context, LayoutInflater inflater, int mode,
      View.OnClickListener clickListener) {
    this.context = context;
    this.inflater = inflater;
    this.mode = mode;
    this.clickListener = clickListener;
    items = new ArrayList<>();
    subscriptionAdded = false;
    promoAdded = false;
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    RecyclerView.ViewHolder holder = null;
    // The view type is the value from getItemViewType, so CardType.fromValue must map it back to
    // the same type; a CardType with no case below throws IllegalStateException.
    CardType cardType = CardType.fromValue(viewType);
    switch (cardType) {
      case BRANDS_HEADER: {
        holder = new HeaderBrandsViewHolder(
            inflater.inflate(R.layout.row_cards_brands_header, parent, false));
        break;
      }
      case BRANDS_CARD: {
        final CardBrandViewHolder cardViewHolder =
            new CardBrandViewHolder(inflater.inflate(R.layout.row_cards_brand, parent, false));
        // The info sub-views are inflated with attachToRoot false, so they are not added to
        // infoViewRoot here but handed to the holder through setSubViews.
        final ViewGroup rootView = cardViewHolder.infoViewRoot;
        cardViewHolder.setSubViews(inflateOfferInfo(rootView), inflateDefaultInfo(rootView));
        holder = cardViewHolder;
        break;
      }
      case SUBSCRIPTION_HEADER: {
        holder = new HeaderSubscriptionViewHolder(
            inflater.inflate(R.layout.row_cards_subscription_header, parent, false));
        break;
      }
      case SUBSCRIPTION_CARD: {
        final CardSubscriptionViewHolder cardViewHolder =
            new CardSubscriptionViewHolder(
                inflater.inflate(R.layout.row_cards_subscription, parent, false));
        final ViewGroup rootView = cardViewHolder.infoViewRoot;
        // Unlike brand cards, subscription cards also receive a reward info view.
        cardViewHolder.setSubViews(inflateOfferInfo(rootView), inflateRewardInfo(rootView),
            inflateDefaultInfo(rootView));
        holder = cardViewHolder;
        break;
      }
      case LOADING_MORE: {
        holder = new CardsBaseViewHolder(
            inflater.inflate(R.layout.row_brand_card_loading_more, parent, false));
        break;
      }
      case SEARCH_CARDS_HEADER: {
        holder = new CardsPlainViewHolder(
            inflater.inflate(R.layout.row_search_cards_brands_header, parent, false));
        break;
      }
      default: {
        throw new IllegalStateException("Invalid viewType: " + viewType);
      }
    }
    return holder;
  }

  @Override public int getItemViewType(int position) {
    return items.get(position).getType().getValue();
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Each item binds itself, so binding depends on the item's type matching the holder that was
    // created for its view type.
    items.get(position).bind(context, holder);
  }

  @Override public int getItemCount() {
    return items.size();
  }

  void setLocationEnabled(boolean locationEnabled) {
    this.locationEnabled = locationEnabled;
  }

  /**
   * The current loading-more row, or null when none is shown; it is also the guard that keeps at
   * most one such row.
   */
  private LoadingMoreItem loadingMoreItem;

  void addLoadingMore() {
    if (loadingMoreItem == null) {
      loadingMoreItem = new LoadingMoreItem();
      items.add(loadingMoreItem);
      // Notifies with the new row's index, the last position.
      notifyItemInserted(items.size() - 1);
    }
  }

  void removeLoadingMore() {
    if (loadingMoreItem != null) {
      // Finds the row by identity rather than assuming the last position, because addItems can
      // append cards after it. With cards A, B, the loading row, and then a page C, D appended,
      // the row sits at index 2 and is removed from there.
      int index = items.indexOf(loadingMoreItem);
      items.remove(index);
      notifyItemRemoved(index);
      loadingMoreItem = null;
    }
  }

  public void setItems(List<BrandCardEntity> cards) {
    // Clearing the rows also drops the loading row, so its reference and the header flags are
    // reset to match.
    items.clear();
    loadingMoreItem = null;
    subscriptionAdded = false;
    promoAdded = false;
    searchHeaderAdded = false;
    addItems(cards);
  }

  void addItems(List<BrandCardEntity> cards) {
    addBrandCards(cards);
    notifyDataSetChanged();
  }

  private void addBrandCards(List<BrandCardEntity> entities) {
    // The returned count is the index of the first entity without a subscription, which is where
    // the brand cards start.
    int index = addSubscriptionCards(entities);
    addBrandCardsFrom(entities, index);
  }

  // Subscription cards lead the list; returns how many were added.
  private int addSubscriptionCards(List<BrandCardEntity> entities) {
    int subtypeIndex = 0;
    // An empty list adds no subscription header.
    BrandCardEntity brandCardEntity = entities.isEmpty() ? null : entities.get(0);
    // The subscription header depends only on the first entity. With entities S, S, B in mode 100
    // it adds the header, then S and S, and returns 2.
    if (brandCardEntity != null && brandCardEntity.getSubscription() != null
        && !subscriptionAdded) {
      if (mode == 100) {
        items.add(new SubscriptionHeaderItem(clickListener, locationEnabled));
        subscriptionAdded = true;
      }
    }
    // Like the subscription header, the search header is added once per setItems in mode 200.
    if (mode == 200 && !searchHeaderAdded) {
      items.add(new SearchHeaderItem());
      searchHeaderAdded = true;
    }
    // Stops at the first entity without a subscription. For S, B, S only the first S becomes a
    // subscription row, and addBrandCardsFrom adds the later S as a brand card.
    for (BrandCardEntity entity : entities) {
      if (entity.getSubscription() == null) {
        break;
      } else {
        items.add(new SubscriptionCardItem(entity));
        subtypeIndex++;
      }
    }
    return subtypeIndex;
  }

  private void addBrandCardsFrom(List<BrandCardEntity> cards, int index) {
    int size = cards.size();
    // When every entity was a subscription card, or the list is empty (0 equals 0), no brands
    // header and no brand rows are added.
    if (index == size) {
      return;
    }
    if (!promoAdded) {
      if (mode == 100) {
        items.add(new BrandsHeaderItem(clickListener, locationEnabled));
        promoAdded = true;
      }
    }
    // Continuing the S, S, B, B example in mode 100, rows for the two B entities follow the brands
    // header, which gives six rows in all.
    for (int i = index; i < size; i++) {
      items.add(new BrandCardItem(cards.get(i)));
    }
  }

  private View inflateOfferInfo(ViewGroup parent) {
    return inflater.inflate(R.layout.include_cards_info_offer, parent, false);
  }

  private View inflateRewardInfo(ViewGroup parent) {
    return inflater.inflate(R.layout.include_cards_info_reward, parent, false);
  }

  private View inflateDefaultInfo(ViewGroup rootView) {
    return inflater.inflate(R.layout.include_cards_info_default, rootView, false);
  }
}
