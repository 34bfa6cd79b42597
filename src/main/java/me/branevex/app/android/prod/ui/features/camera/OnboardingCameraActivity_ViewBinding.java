/*
 * Connects an OnboardingCameraActivity to its inflated layout. The constructor looks up each
 * TextView by id and assigns it to the matching field, wires the tutorial button to
 * sendCouponClick, and loads the three string resources into the target. unbind reverses the view
 * and listener part and may run once; a second call throws.
 */
package me.branevex.app.android.prod.ui.features.camera;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class OnboardingCameraActivity_ViewBinding implements Unbinder {
  private OnboardingCameraActivity target;

  /**
   * Kept so that unbind can detach the click listener from the same view.
   */
  private View tutorialButton;

  public OnboardingCameraActivity_ViewBinding(final OnboardingCameraActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error message.
    target.couponText = Utils.findRequiredViewAsType(source, R.id.tutorial_coupon_view, "field 'couponText'", TextView.class);
    target.photoText = Utils.findRequiredViewAsType(source, R.id.tutorial_photo_view, "field 'photoText'", TextView.class);
    target.sealsText = Utils.findRequiredViewAsType(source, R.id.tutorial_seals_view, "field 'sealsText'", TextView.class);
    target.headerText = Utils.findRequiredViewAsType(source, R.id.tutorial_header_view, "field 'headerText'", TextView.class);
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tutorial_title_view, "field 'titleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tutorial_button, "method 'sendCouponClick'");
    tutorialButton = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls sendCouponClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendCouponClick();
      }
    });
    Resources res = source.getResources();
    target.headerString = res.getString(R.string.tutorial_header_text);
    target.titleString = res.getString(R.string.tutorial_title_text);
    target.photoString = res.getString(R.string.tutorial_photo_text);
  }

  @CallSuper
  @Override
  public void unbind() {
    OnboardingCameraActivity target = this.target;
    // target is cleared first, so a second unbind fails fast instead of touching fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.couponText = null;
    target.photoText = null;
    target.sealsText = null;
    target.headerText = null;
    target.titleText = null;

    tutorialButton.setOnClickListener(null);
    tutorialButton = null;
  }
}
