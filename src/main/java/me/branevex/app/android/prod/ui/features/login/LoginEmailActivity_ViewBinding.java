/*
 * Connects LoginEmailActivity's annotated fields and click methods to the views of an inflated
 * layout, and undoes the connection in unbind. The constructor looks up each id in source, failing
 * if a required view is missing or has the wrong type, writes it into the target's fields, and
 * attaches debounced click listeners that call the matching handlers. The views that carry
 * listeners are also kept in fields of the binding so that unbind can detach them. unbind nulls
 * every bound field and then the target, and a second call throws.
 */
package me.branevex.app.android.prod.ui.features.login;

import android.support.annotation.CallSuper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

@SuppressWarnings("ALL")
public class LoginEmailActivity_ViewBinding<T extends LoginEmailActivity> implements Unbinder {
  /**
   * Null after unbind. A null value marks the binding as already cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can remove the Facebook button's click listener.
   */
  private View facebookButtonView;

  private View accessButtonView;

  private View passwordHelpView;

  private View registerButtonView;

  public LoginEmailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description when the id is missing from source or the view
    // cannot be cast, which names the field or method that needed the view.
    target.editEmail = Utils.findRequiredViewAsType(source, R.id.login_email_edit, "field 'editEmail'", EditText.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.login_password_edit, "field 'editPassword'", EditText.class);
    target.root = Utils.findRequiredView(source, R.id.login_root_layout, "field 'root'");
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.login_email_input, "field 'emailInput'", TextInputLayout.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.login_password_input, "field 'passwordInput'", TextInputLayout.class);
    // This view is both a field and a click target, so it is looked up once as a plain View, then
    // cast for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.login_facebook_button, "field 'facebookButton' and method 'onFacebookClick'");
    target.facebookButton = Utils.castView(view, R.id.login_facebook_button, "field 'facebookButton'", Button.class);
    facebookButtonView = view;
    // The debouncing listener drops clicks that arrive too soon after another, so a quick double
    // tap starts the Facebook flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFacebookClick();
      }
    });
    target.progressLayout = Utils.findRequiredView(source, R.id.login_progress_layout, "field 'progressLayout'");
    // The access button has no field in the activity. It is kept here only so that its listener
    // can be removed later.
    view = Utils.findRequiredView(source, R.id.login_access_button, "method 'onAccessClick'");
    accessButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAccessClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_password_help_image, "method 'onPasswordHelpClick'");
    passwordHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordHelpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_button, "method 'onRegisterClick'");
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRegisterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Rejects a repeated unbind, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.editEmail = null;
    target.editPassword = null;
    target.root = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.facebookButton = null;
    target.progressLayout = null;

    // Removing the listeners stops the views from calling handlers on an activity whose fields are
    // now null.
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
    accessButtonView.setOnClickListener(null);
    accessButtonView = null;
    passwordHelpView.setOnClickListener(null);
    passwordHelpView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;

    this.target = null;
  }
}
