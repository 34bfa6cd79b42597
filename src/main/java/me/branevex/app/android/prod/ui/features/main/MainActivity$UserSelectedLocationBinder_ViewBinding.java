/*
 * Connects a selected-location holder to its views. The constructor finds the description text
 * view in the given source and makes the change button call onChangeClick through a debounced
 * click listener. unbind is allowed once: it clears the text field, removes that listener and
 * drops the stored button view.
 */
package me.branevex.app.android.prod.ui.features.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class MainActivity$UserSelectedLocationBinder_ViewBinding implements Unbinder {
  private MainActivity.UserSelectedLocationBinder target;

  /**
   * Retained only so unbind can detach the click listener from the same view.
   */
  private View changeButtonView;

  public MainActivity$UserSelectedLocationBinder_ViewBinding(
      final MainActivity.UserSelectedLocationBinder target, View source) {
    this.target = target;

    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.selected_location_description_text, "field 'descriptionText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.selected_location_change_button, "method 'onChangeClick'");
    changeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onChangeClick();
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity.UserSelectedLocationBinder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so a repeated unbind call fails at the check above.
    this.target = null;

    target.descriptionText = null;

    changeButtonView.setOnClickListener(null);
    changeButtonView = null;
  }
}
