/*
 * Wires UserProfileActivity's annotated fields. It looks up each required view by id, attaches a
 * debounced click listener that calls activateAccountClick, and resolves the drawables, colors and
 * string through the source view's resources and theme. unbind nulls the view fields and removes
 * the click listener, and it may run only once.
 */
package me.branevex.app.android.prod.ui.features.main.profile;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class UserProfileActivity_ViewBinding<T extends UserProfileActivity> implements Unbinder {
  protected T target;

  /**
   * The button is kept only so unbind can remove its click listener.
   */
  private View activateAccountButton;

  public UserProfileActivity_ViewBinding(T target, View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.user_profile_root, "field 'root'", ViewGroup.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.user_profile_toolbar, "field 'toolbar'", Toolbar.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.user_profile_photo_image, "field 'photo'", ImageView.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.user_profile_name_text, "field 'nameText'", TextView.class);
    target.emailText = Utils.findRequiredViewAsType(source, R.id.user_profile_email_text, "field 'emailText'", TextView.class);
    target.historyRecycler = Utils.findRequiredViewAsType(source, R.id.user_profile_history_recycler, "field 'historyRecycler'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.user_profile_activate_account_button, "method 'activateAccountClick'");
    activateAccountButton = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the one before, so one
    // tap runs activateAccountClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.activateAccountClick();
      }
    });
    // Resources and theme come from the source view's context, so theme-dependent drawables and
    // colors resolve against the activity's theme.
    Context context = source.getContext();
    Resources res = context.getResources();
    Resources.Theme theme = context.getTheme();
    target.selectedBackgroundDrawable = Utils.getDrawable(res, theme, R.drawable.brand_tab_reward_background);
    target.menuItemIcon = Utils.getDrawable(res, theme, R.drawable.ic_edit_profile);
    target.selectedTabColor = Utils.getColor(res, theme, R.color.brand_tab_rewards_selected);
    target.tabNormal = Utils.getColor(res, theme, R.color.brand_tab_normal);
    target.tabBackgroundNormal = Utils.getColor(res, theme, R.color.brand_tab_background);
    target.menuItemString = res.getString(R.string.settings);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only view fields are nulled; the resolved drawables, colors and string stay on the activity.
    target.root = null;
    target.toolbar = null;
    target.photo = null;
    target.nameText = null;
    target.emailText = null;
    target.historyRecycler = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the activity.
    activateAccountButton.setOnClickListener(null);
    activateAccountButton = null;

    this.target = null;
  }
}
