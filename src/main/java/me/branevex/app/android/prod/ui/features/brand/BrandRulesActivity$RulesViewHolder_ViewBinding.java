/*
 * Connects a RulesViewHolder to one inflated rule row. The constructor looks up the image, title
 * and description views in the given row and stores them in the holder's fields. unbind clears
 * those fields so the holder stops pointing at that row's views. Calling unbind a second time
 * throws.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class BrandRulesActivity$RulesViewHolder_ViewBinding implements Unbinder {
  private BrandRulesActivity.RulesViewHolder target;

  public BrandRulesActivity$RulesViewHolder_ViewBinding(BrandRulesActivity.RulesViewHolder target,
      View source) {
    this.target = target;

    target.ruleImage = Utils.findRequiredViewAsType(source, R.id.row_brand_rule_image, "field 'ruleImage'", ImageView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.row_brand_rule_title_text, "field 'titleText'", TextView.class);
    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.row_brand_rule_description_text, "field 'descriptionText'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandRulesActivity.RulesViewHolder target = this.target;
    // target is nulled right after this check, so a repeated unbind fails here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruleImage = null;
    target.titleText = null;
    target.descriptionText = null;
  }
}
