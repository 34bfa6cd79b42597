/*
 * Fills the seven view fields of CouponZoomActivity from the source layout and clears them again
 * on unbind. Each lookup uses findRequiredViewAsType, which fails with an error naming the field
 * when an id is missing or the view has another type. The layout must therefore contain every one
 * of these ids.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

/**
 * The type parameter allows the same bindings to serve subclasses of CouponZoomActivity.
 */
public class CouponZoomActivity_ViewBinding<T extends CouponZoomActivity> implements Unbinder {
  protected T target;

  public CouponZoomActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.coupon_zoom_coordinator, "field 'coordinatorLayout'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.coupon_zoom_toolbar, "field 'toolbar'", Toolbar.class);
    target.couponImage = Utils.findRequiredViewAsType(source, R.id.coupon_zoom_image, "field 'couponImage'", ImageView.class);
    target.dayText = Utils.findRequiredViewAsType(source, R.id.coupon_zoom_coupon_day_text, "field 'dayText'", TextView.class);
    target.monthText = Utils.findRequiredViewAsType(source, R.id.coupon_zoom_coupon_month_text, "field 'monthText'", TextView.class);
    target.hourText = Utils.findRequiredViewAsType(source, R.id.coupon_zoom_coupon_hour_text, "field 'hourText'", TextView.class);
    target.sealStatus = Utils.findRequiredViewAsType(source, R.id.coupon_zoom_coupon_seal_status_text, "field 'sealStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled right after this check, so only the first unbind clears the fields and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coordinatorLayout = null;
    target.toolbar = null;
    target.couponImage = null;
    target.dayText = null;
    target.monthText = null;
    target.hourText = null;
    target.sealStatus = null;
  }
}
