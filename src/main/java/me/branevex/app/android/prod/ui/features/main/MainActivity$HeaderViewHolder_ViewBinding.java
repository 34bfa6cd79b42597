/*
 * Connects a drawer header holder to its views. The constructor looks up the name, email and image
 * views inside the given source view and stores them in the holder's fields. It also puts a
 * debounced click listener on the header root that calls onProfileClick. unbind may run only once
 * after construction: it nulls those fields and detaches the listener.
 */
package me.branevex.app.android.prod.ui.features.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class MainActivity$HeaderViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared, which
   * makes any second unbind call throw.
   */
  private MainActivity.HeaderViewHolder target;

  private View headerRootView;

  public MainActivity$HeaderViewHolder_ViewBinding(final MainActivity.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.userName = Utils.findRequiredViewAsType(source, R.id.main_menu_user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.main_menu_user_email, "field 'userEmail'", TextView.class);
    target.userImage = Utils.findRequiredViewAsType(source, R.id.main_menu_image, "field 'userImage'", ImageView.class);
    View view;
    // Kept in a field so unbind can remove the listener set on this same view below.
    view = Utils.findRequiredView(source, R.id.main_menu_header_root, "method 'onProfileClick'");
    headerRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onProfileClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;
    target.userEmail = null;
    target.userImage = null;

    headerRootView.setOnClickListener(null);
    headerRootView = null;
  }
}
