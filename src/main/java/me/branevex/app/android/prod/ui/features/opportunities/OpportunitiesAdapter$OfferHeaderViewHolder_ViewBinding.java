/*
 * Looks up the header text view in an offer header row and stores it in the holder's field. unbind
 * clears that field again, so the holder no longer points at the view.
 */
package me.branevex.app.android.prod.ui.features.opportunities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class OpportunitiesAdapter$OfferHeaderViewHolder_ViewBinding implements Unbinder {
  private OpportunitiesAdapter.OfferHeaderViewHolder target;

  public OpportunitiesAdapter$OfferHeaderViewHolder_ViewBinding(
      OpportunitiesAdapter.OfferHeaderViewHolder target, View source) {
    // The target is kept so that unbind can null its field later. A null target marks the bindings
    // as already cleared.
    this.target = target;

    target.offerHeader = Utils
        .findRequiredViewAsType(source, R.id.opportunities_permission_offers_header, "field 'offerHeader'",
            TextView.class);
  }

  public void unbind() {
    OpportunitiesAdapter.OfferHeaderViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target before the field makes a second unbind call throw instead of running
    // twice.
    this.target = null;

    target.offerHeader = null;
  }
}
