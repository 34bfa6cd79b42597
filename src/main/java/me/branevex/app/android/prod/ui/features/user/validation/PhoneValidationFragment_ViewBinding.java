/*
 * Binds the fragment's inputLayout container from the inflated root, and clears it again on
 * unbind. A second unbind call throws because the target is already null.
 */
package me.branevex.app.android.prod.ui.features.user.validation;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class PhoneValidationFragment_ViewBinding<T extends PhoneValidationFragment> implements Unbinder {
  protected T target;

  public PhoneValidationFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Throws if the root has no view with this id or if that view is not a ViewGroup.
    target.inputLayout = Utils.findRequiredViewAsType(source, R.id.phone_validation_input_layout, "field 'inputLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled after the first unbind, so this check rejects a repeat call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.inputLayout = null;

    this.target = null;
  }
}
