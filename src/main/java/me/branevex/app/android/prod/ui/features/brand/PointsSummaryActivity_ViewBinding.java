/*
 * Wires the layout views and close button of PointsSummaryActivity. The constructor looks up each
 * required view in the source view, assigns it to the activity's fields, and hooks the close
 * button to onCloseClick. unbind nulls those fields and detaches the click listener, and it can
 * run only once.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class PointsSummaryActivity_ViewBinding implements Unbinder {
  private PointsSummaryActivity target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View closeButton;

  public PointsSummaryActivity_ViewBinding(PointsSummaryActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.points_summary_root_layout, "field 'rootLayout'", ViewGroup.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.points_summary_details_title_text, "field 'titleText'", TextView.class);
    // The three include roots are fetched as plain View, since the activity only toggles their
    // visibility and binds row holders into them.
    target.purchaseView = Utils.findRequiredView(source, R.id.points_summary_purchase_include, "field 'purchaseView'");
    target.promotionsView = Utils.findRequiredView(source, R.id.points_summary_promotions_include, "field 'promotionsView'");
    target.bonusesView = Utils.findRequiredView(source, R.id.points_summary_bonuses_include, "field 'bonusesView'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.points_summary_progress, "field 'progressBar'", ProgressBar.class);
    closeButton = Utils.findRequiredView(source, R.id.points_summary_close_button, "method 'onCloseClick'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    PointsSummaryActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.titleText = null;
    target.purchaseView = null;
    target.promotionsView = null;
    target.bonusesView = null;
    target.progressBar = null;

    // Removing the listener stops it from calling back into the cleared activity.
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
