/*
 * Fills the fragment's ButterKnife fields from its inflated view: the recycler is looked up by id
 * and the card spacing is read in pixels. unbind clears the recycler reference and throws if it is
 * called twice.
 */
package me.branevex.app.android.prod.ui.features.main.cards;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import me.branevex.app.android.prod.R;

public final class BrandsCardsFragment_ViewBinding implements Unbinder {
  private BrandsCardsFragment target;

  public BrandsCardsFragment_ViewBinding(BrandsCardsFragment target, View source) {
    this.target = target;

    target.recyclerView = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.brands_cards_recycler, "field 'recyclerView'", RecyclerView.class);
    target.cardsSpacing = source.getResources().getDimensionPixelSize(R.dimen.card_extra_spacing);
  }

  @Override public void unbind() {
    BrandsCardsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // cardsSpacing is a primitive and is left as it is.
    target.recyclerView = null;
  }
}
