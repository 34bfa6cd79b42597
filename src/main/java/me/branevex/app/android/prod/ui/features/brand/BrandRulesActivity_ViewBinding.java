/*
 * Wires BrandRulesActivity to its layout. The constructor looks up the receipt note, toolbar,
 * logo, name and rules container in the source view. It also attaches a debounced click listener
 * that calls onCloseClicker to the understood button and reads the receipt sent title string.
 * unbind clears the view fields and removes the button's listener.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.content.res.Resources;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class BrandRulesActivity_ViewBinding implements Unbinder {
  private BrandRulesActivity target;

  private View closeButton;

  public BrandRulesActivity_ViewBinding(final BrandRulesActivity target, View source) {
    this.target = target;

    View view;
    target.receiptSentText = Utils.findRequiredView(source, R.id.brand_rules_receipt_sent, "field 'receiptSentText'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.brand_rules_toolbar, "field 'toolbar'", Toolbar.class);
    target.brandLogo = Utils.findRequiredViewAsType(source, R.id.brand_rules_logo, "field 'brandLogo'", ImageView.class);
    target.brandName = Utils.findRequiredViewAsType(source, R.id.brand_rules_name, "field 'brandName'", TextView.class);
    target.rulesLayout = Utils.findRequiredViewAsType(source, R.id.rules_list_layout, "field 'rulesLayout'", ViewGroup.class);
    // The button is kept in closeButton so unbind can detach the listener later. The debouncing
    // listener ignores rapid repeat taps.
    view = Utils.findRequiredView(source, R.id.rules_understood_button, "method 'onCloseClicker'");
    closeButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClicker();
      }
    });
    Resources res = source.getResources();
    target.receiptSentTitle = res.getString(R.string.rules_receipt_sent_title);
  }

  @Override
  public void unbind() {
    BrandRulesActivity target = this.target;
    // target is cleared straight after this check, so a second unbind throws before touching any
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.receiptSentText = null;
    target.toolbar = null;
    target.brandLogo = null;
    target.brandName = null;
    target.rulesLayout = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
