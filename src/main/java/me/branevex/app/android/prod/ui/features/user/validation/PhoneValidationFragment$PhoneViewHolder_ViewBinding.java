/*
 * Binds the image, phone edit and input layout of a phone-entry holder from a source view, with no
 * click handlers. unbind clears those three fields and throws if it is called a second time.
 */
package me.branevex.app.android.prod.ui.features.user.validation;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class PhoneValidationFragment$PhoneViewHolder_ViewBinding<T extends PhoneValidationFragment.PhoneViewHolder> implements Unbinder {
  protected T target;

  public PhoneValidationFragment$PhoneViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.phone_validation_number_image, "field 'image'", ImageView.class);
    target.phoneEdit = Utils.findRequiredViewAsType(source, R.id.phone_validation_number_edit, "field 'phoneEdit'", EditText.class);
    // findRequiredViewAsType fails with an error that names the field when the id is missing or
    // the view has another type.
    target.phoneEditLayout = Utils.findRequiredViewAsType(source, R.id.phone_validation_number_input, "field 'phoneEditLayout'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is nulled at the end of unbind, so this check catches a repeated call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.phoneEdit = null;
    target.phoneEditLayout = null;

    this.target = null;
  }
}
