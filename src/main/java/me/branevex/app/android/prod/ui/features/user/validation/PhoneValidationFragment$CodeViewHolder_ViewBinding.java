/*
 * Binds a code-entry holder's five views from a source view, and wires the resend button and the
 * change-number view to debounced click handlers that call back into the holder. The constructor
 * fills the holder's fields and keeps the two clickable views so that unbind can detach their
 * listeners later. unbind nulls every field it set. It can run only once: a second call finds the
 * target null and throws.
 */
package me.branevex.app.android.prod.ui.features.user.validation;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class PhoneValidationFragment$CodeViewHolder_ViewBinding<T extends PhoneValidationFragment.CodeViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove its click listener; the holder's own field for this view
   * is a separate reference.
   */
  private View resendButtonView;

  private View changeNumberView;

  public PhoneValidationFragment$CodeViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.image = Utils.findRequiredViewAsType(source, R.id.phone_validation_code_image, "field 'image'", ImageView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.phone_validation_code_time_text, "field 'timeText'", TextView.class);
    target.codeEdit = Utils.findRequiredViewAsType(source, R.id.phone_validation_code_edit, "field 'codeEdit'", EditText.class);
    target.phoneText = Utils.findRequiredViewAsType(source, R.id.phone_validation_number, "field 'phoneText'", TextView.class);
    // The view is looked up once and then cast, so the same instance serves as both the
    // resendButton field and the click source.
    view = Utils.findRequiredView(source, R.id.phone_validation_code_resend_button, "field 'resendButton' and method 'onResendClick'");
    target.resendButton = Utils.castView(view, R.id.phone_validation_code_resend_button, "field 'resendButton'", Button.class);
    resendButtonView = view;
    // ButterKnife's debouncing listener forwards a click to doClick and ignores rapid repeat
    // clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onResendClick();
      }
    });
    // Only a click handler is bound here; the holder has no field for this view.
    view = Utils.findRequiredView(source, R.id.phone_validation_number_change, "method 'onChangeNumberClick'");
    changeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangeNumberClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, when the target and the stored views are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.image = null;
    target.timeText = null;
    target.codeEdit = null;
    target.phoneText = null;
    target.resendButton = null;

    // Removing the listeners stops the views from keeping the anonymous handlers, and through them
    // the holder, reachable.
    resendButtonView.setOnClickListener(null);
    resendButtonView = null;
    changeNumberView.setOnClickListener(null);
    changeNumberView = null;

    this.target = null;
  }
}
