/*
 * Binds the location-loading overlay's header text and progress bar to the fragment's inner
 * binder, and nulls both in unbind. Each lookup throws if the overlay layout lacks the id or holds
 * another view type.
 */
package me.branevex.app.android.prod.ui.features.opportunities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class OpportunitiesFragment$LocationLoadingViewBinder_ViewBinding implements Unbinder {
  private OpportunitiesFragment.LocationLoadingViewBinder target;

  public OpportunitiesFragment$LocationLoadingViewBinder_ViewBinding(
      OpportunitiesFragment.LocationLoadingViewBinder target, View source) {
    // The target is kept so that unbind can null its fields; a null target means unbind already
    // ran.
    this.target = target;

    target.offersHeader = Utils
        .findRequiredViewAsType(source, R.id.opportunities_location_loading_offers_header, "field 'offersHeader'",
            TextView.class);

    target.progressBar = Utils
        .findRequiredViewAsType(source, R.id.opportunities_location_loading_progress, "field 'progressBar'",
            ProgressBar.class);
  }

  public void unbind() {
    OpportunitiesFragment.LocationLoadingViewBinder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the target first is what makes a repeated unbind throw.
    this.target = null;

    target.offersHeader = null;
    target.progressBar = null;
  }
}
