/*
 * Binds StoreLocationActivity's name and address text views and its close button to the views
 * found under a given root, and undoes all of it in unbind. The close click goes through a
 * listener that drops rapid repeat taps before it calls onCloseClick.
 */
package me.branevex.app.android.prod.ui.features;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class StoreLocationActivity_ViewBinding<T extends StoreLocationActivity> implements Unbinder {
  protected T target;

  private View closeButton;

  public StoreLocationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.store_location_name, "field 'nameText'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.store_location_address, "field 'addressText'", TextView.class);
    // Only the view is kept here, not on the target, so that unbind can detach its listener.
    closeButton = Utils.findRequiredView(source, R.id.store_location_close, "method 'onCloseClick'");
    closeButton.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling target first makes any second unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.addressText = null;
    closeButton.setOnClickListener(null);
    closeButton = null;
  }
}
