/*
 * Assigns the holder's tag field from the row's store_review_tag ToggleButton and clears it on
 * unbind; a second unbind throws IllegalStateException.
 */
package me.branevex.app.android.prod.ui.features.camera.store;

import android.view.View;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class StoreReviewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StoreReviewAdapter.ViewHolder holder;

  public StoreReviewAdapter$ViewHolder_ViewBinding(StoreReviewAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // The lookup fails if the row layout has no ToggleButton with this id.
    holder.tag = Utils.findRequiredViewAsType(source, R.id.store_review_tag, "field 'tag'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    StoreReviewAdapter.ViewHolder holder = this.holder;
    if (holder == null)
      throw new IllegalStateException("Bindings already cleared.");

    holder.tag = null;

    this.holder = null;
  }
}
