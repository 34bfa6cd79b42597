/*
 * Fills the fragment's recycler, root view group and swipe layout from the inflated screen, and
 * reads the card spacing in pixels. unbind nulls the three views but leaves the int spacing as it
 * is.
 */
package me.branevex.app.android.prod.ui.features.opportunities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class OpportunitiesFragment_ViewBinding implements Unbinder {
  private OpportunitiesFragment target;

  /**
   * Each lookup throws, naming the field, if the layout lacks the id or the view has another type.
   */
  public OpportunitiesFragment_ViewBinding(OpportunitiesFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils
        .findRequiredViewAsType(source, R.id.opportunities_recycler, "field 'recyclerView'",
            RecyclerView.class);

    target.rootView = Utils
        .findRequiredViewAsType(source, R.id.opportunities_root, "field 'rootView'",
            ViewGroup.class);

    target.swipeRefreshLayout = Utils
        .findRequiredViewAsType(source, R.id.opportunities_swipe_layout, "field 'swipeRefreshLayout'",
            SwipeRefreshLayout.class);

    // getDimensionPixelSize converts the dimension to whole pixels, and any non-zero size gives at
    // least one pixel.
    target.cardsSpacing = source.getResources().getDimensionPixelSize(R.dimen.card_spacing);
  }

  public void unbind() {
    OpportunitiesFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulling the target before the fields are cleared makes a second unbind throw.
    this.target = null;

    target.recyclerView = null;
    target.rootView = null;
    target.swipeRefreshLayout = null;
  }
}
