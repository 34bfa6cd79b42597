/*
 * Binds the permission overlay. It stores the header text view on the inner binder and wires the
 * permission button's click to permissionPopupButtonClick through a debouncing listener. unbind
 * nulls the header and removes the listener, so the button stops calling back into the binder.
 */
package me.branevex.app.android.prod.ui.features.opportunities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class OpportunitiesFragment$PermissionViewBinder_ViewBinding implements Unbinder {
  private OpportunitiesFragment.PermissionViewBinder target;

  /**
   * Kept so that unbind can remove the click listener set below.
   */
  private View permissionButton;

  public OpportunitiesFragment$PermissionViewBinder_ViewBinding(
      final OpportunitiesFragment.PermissionViewBinder target, View source) {
    this.target = target;

    View view;
    target.offersHeader = Utils
        .findRequiredViewAsType(source, R.id.opportunities_permission_offers_header, "field 'offersHeader'",
            TextView.class);
    view = Utils
        .findRequiredView(source, R.id.opportunities_location_permission_button, "method 'permissionPopupButtonClick'");
    permissionButton = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches the presenter once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.permissionPopupButtonClick();
      }
    });
  }

  public void unbind() {
    OpportunitiesFragment.PermissionViewBinder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.offersHeader = null;

    // Removing the listener drops the anonymous listener's reference to target.
    permissionButton.setOnClickListener(null);
    permissionButton = null;
  }
}
