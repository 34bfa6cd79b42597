/*
 * Attaches a debounced click listener that calls onCloseClick to the brand stores close button.
 * The button is kept so unbind can remove the listener, and a second unbind throws because the
 * first one clears target.
 */
package me.branevex.app.android.prod.ui.features.brand;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

/**
 * The type parameter lets any subclass of BrandStoresActivity be bound with the same wiring.
 */
public class BrandStoresActivity_ViewBinding<T extends BrandStoresActivity> implements Unbinder {
  protected T target;

  private View closeButton;

  public BrandStoresActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.brand_stores_close, "method 'onCloseClick'");
    closeButton = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
