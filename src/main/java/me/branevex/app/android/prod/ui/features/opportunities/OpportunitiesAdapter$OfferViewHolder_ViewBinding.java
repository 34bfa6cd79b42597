/*
 * Fills the nine view fields of an offer row holder from the row layout when this object is
 * constructed, and nulls them all again in unbind. Each lookup throws an exception naming the
 * field if the id is missing or the view has another type. A layout change that drops or retypes a
 * view therefore fails when the holder is created, not when it is bound. unbind may be called once
 * per instance.
 */
package me.branevex.app.android.prod.ui.features.opportunities;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class OpportunitiesAdapter$OfferViewHolder_ViewBinding implements Unbinder {
  private OpportunitiesAdapter.OfferViewHolder target;

  public OpportunitiesAdapter$OfferViewHolder_ViewBinding(
      OpportunitiesAdapter.OfferViewHolder target, View source) {
    this.target = target;

    // Lookups run in field order, so the first failing id stops construction and leaves the later
    // fields unset.
    target.distanceText = Utils
        .findRequiredViewAsType(source, R.id.row_opportunity_item_distance, "field 'distanceText'",
            TextView.class);

    target.itemImage = Utils
        .findRequiredViewAsType(source, R.id.row_opportunity_item_image, "field 'itemImage'",
            ImageView.class);

    target.itemBrandImage = Utils
        .findRequiredViewAsType(source, R.id.row_opportunity_item_brand_image, "field 'itemBrandImage'",
            ImageView.class);

    target.itemBrandName = Utils
        .findRequiredViewAsType(source, R.id.row_opportunity_item_brand_name, "field 'itemBrandName'",
            TextView.class);

    target.nearestStore = Utils
        .findRequiredViewAsType(source, R.id.row_opportunity_item_nearest_store, "field 'nearestStore'",
            TextView.class);

    target.itemTypeText = Utils
        .findRequiredViewAsType(source, R.id.row_opportunity_item_type_text, "field 'itemTypeText'",
            TextView.class);

    target.itemNameText = Utils
        .findRequiredViewAsType(source, R.id.row_opportunity_item_name_text, "field 'itemNameText'",
            TextView.class);

    target.itemSealsDataText = Utils
        .findRequiredViewAsType(source, R.id.row_opportunity_item_seals_data_text, "field 'itemSealsDataText'",
            TextView.class);

    // rootView is the row's ConstraintLayout. The adapter uses it as the click target that opens
    // the offer.
    target.rootView = Utils
        .findRequiredViewAsType(source, R.id.row_opportunity_item_constraint, "field 'rootView'",
            ConstraintLayout.class);
  }

  public void unbind() {
    OpportunitiesAdapter.OfferViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before the fields are cleared makes any repeat call hit the exception
    // above.
    this.target = null;

    target.distanceText = null;
    target.itemImage = null;
    target.itemBrandImage = null;
    target.itemBrandName = null;
    target.nearestStore = null;
    target.itemTypeText = null;
    target.itemNameText = null;
    target.itemSealsDataText = null;
    target.rootView = null;
  }
}
