/*
 * Connects the location prompt row's two buttons to a ViewHolder's fields and releases them on
 * unbind. The pick-place view is looked up as a TextView, matching the field type. unbind nulls
 * both fields and refuses to run twice by checking the stored holder reference.
 */
package me.branevex.app.android.prod.ui.features.main.cards.content;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class LocationNotEnabledBrandsCardsAdapter$ViewHolder_ViewBinding implements Unbinder {

  private LocationNotEnabledBrandsCardsAdapter.ViewHolder target;

  public LocationNotEnabledBrandsCardsAdapter$ViewHolder_ViewBinding(
      LocationNotEnabledBrandsCardsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.enableLocationButton = Utils.findRequiredViewAsType(source, R.id.row_location_not_enabled_button,
        "field 'enableLocationButton'", Button.class);
    target.pickLocationButton = Utils.findRequiredViewAsType(source,
        R.id.row_location_not_enabled_select_place_button, "field 'pickLocationButton'",
        TextView.class);
  }

  @Override
  public void unbind() {
    LocationNotEnabledBrandsCardsAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the reference first is what makes a repeated unbind reach the exception above.
    this.target = null;

    target.enableLocationButton = null;
    target.pickLocationButton = null;
  }
}
