/*
 * Wires BrandDetailsActivity's eight view fields and six click handlers to the views under a given
 * root, and releases all of them in unbind. Each lookup throws an exception that names the field
 * or method when its id is missing from the layout. Every click-bound view is held here, so unbind
 * can detach its listener after the target's fields are cleared.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class BrandDetailsActivity_ViewBinding<T extends BrandDetailsActivity> implements Unbinder {
  protected T target;

  /**
   * One reference per click-bound view; the my-seals and share views are also held by the target
   * as fields.
   */
  private View view_winPointsButton;
  private View view_mySealsButtonClick;
  private View view_shareButtonClick;
  private View view_rulesButton;
  private View view_storesButton;
  private View view_closeButton;

  public BrandDetailsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each click view in turn; its value is copied into the matching field before the
    // next lookup.
    View view;
    target.rootLayout = Utils.findRequiredView(source, R.id.brand_details_root_layout, "field 'rootLayout'");
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.brand_details_logo, "field 'logoImage'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.brand_details_name, "field 'nameText'", TextView.class);
    target.pointsText = Utils.findRequiredViewAsType(source, R.id.brand_details_points, "field 'pointsText'", TextView.class);
    // This view and the share view are looked up twice, once here as fields and again below for
    // their click handlers; both lookups find the same view.
    target.mySealsButton = Utils.findRequiredView(source, R.id.brand_details_my_seals_button, "field 'mySealsButton'");
    target.shareButton = Utils.findRequiredView(source, R.id.brand_details_share_button, "field 'shareButton'");
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.brand_details_tabs, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.brand_details_pager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.brand_details_win_points_button, "method 'onWinPointsClick'");
    view_winPointsButton = view;
    // The debouncing listener drops a click that follows an earlier one before the main thread has
    // run again, and otherwise calls doClick, which forwards to the target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWinPointsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_details_my_seals_button, "method 'onMySealsClick'");
    view_mySealsButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the handler with no arguments; the clicked view is not passed on.
        target.onMySealsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_details_share_button, "method 'onShareClick'");
    view_shareButtonClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShareClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_details_rules_button, "method 'onRulesClick'");
    view_rulesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRulesClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_details_stores_button, "method 'onStoresClick'");
    view_storesButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStoresClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.brand_details_close, "method 'onCloseClick'");
    view_closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the activity's bound fields read null, so code that runs after unbind must not
    // touch them.
    target.rootLayout = null;
    target.logoImage = null;
    target.nameText = null;
    target.pointsText = null;
    target.mySealsButton = null;
    target.shareButton = null;
    target.tabLayout = null;
    target.viewPager = null;

    // Removing each listener drops the view's hold on the target, since every listener captured
    // it; then the view reference itself is released.
    view_winPointsButton.setOnClickListener(null);
    view_winPointsButton = null;
    view_mySealsButtonClick.setOnClickListener(null);
    view_mySealsButtonClick = null;
    view_shareButtonClick.setOnClickListener(null);
    view_shareButtonClick = null;
    view_rulesButton.setOnClickListener(null);
    view_rulesButton = null;
    view_storesButton.setOnClickListener(null);
    view_storesButton = null;
    view_closeButton.setOnClickListener(null);
    view_closeButton = null;
  }
}
