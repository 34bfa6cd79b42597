/*
 * Binds the four views of one points summary row into an ItemsViewHolder and clears them again.
 * The constructor looks up each view by id inside the given source view and stores it in the
 * holder. unbind nulls the same fields and drops the holder reference, so a second unbind throws.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class PointsSummaryActivity$ItemsViewHolder_ViewBinding implements Unbinder {
  private PointsSummaryActivity.ItemsViewHolder holder;

  public PointsSummaryActivity$ItemsViewHolder_ViewBinding(PointsSummaryActivity.ItemsViewHolder holder, View source) {
    this.holder = holder;
    holder.titleText = Utils.findRequiredViewAsType(source, R.id.row_points_summary_title_text, "field 'titleText'", TextView.class);
    holder.iconImage = Utils.findRequiredViewAsType(source, R.id.row_points_summary_image, "field 'iconImage'", ImageView.class);
    holder.pointsText = Utils.findRequiredViewAsType(source, R.id.row_points_summary_points_text, "field 'pointsText'", TextView.class);
    holder.expiresText = Utils.findRequiredViewAsType(source, R.id.row_points_summary_expires_text, "field 'expiresText'", TextView.class);
  }

  @Override
  public void unbind() {
    PointsSummaryActivity.ItemsViewHolder holder = this.holder;
    // Clearing the holder reference first makes unbind one-shot; a repeat call finds null and
    // fails here.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.titleText = null;
    holder.iconImage = null;
    holder.pointsText = null;
    holder.expiresText = null;
  }
}
