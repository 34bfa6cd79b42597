/*
 * Connects MainActivity's fields and click handlers to the views of an inflated layout, and undoes
 * the connection in unbind. The constructor looks up each required id in source, casts where the
 * field has a specific type, and attaches a debounced click listener for each of the seven
 * handlers. Three views, the contact-us text and the filter and search images, are both fields and
 * click targets, so each is found once and reused. The other four handlers have no field and are
 * reached only through the kept views. unbind nulls the sixteen target fields, detaches the seven
 * listeners and clears target, and it throws if it is called again.
 */
package me.branevex.app.android.prod.ui.features.main;

import android.support.annotation.CallSuper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.roughike.bottombar.BottomBar;

import me.branevex.app.android.prod.R;

@SuppressWarnings("ALL")
public final class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A null value marks the binding as already cleared.
   */
  private MainActivity target;

  /**
   * This field and the six View fields after it exist only so that unbind can detach the click
   * listeners.
   */
  private View contactUsView;

  private View filterImageView;

  private View searchImageView;

  private View useTermsView;

  private View faqView;

  private View validateProfileView;

  private View updateContentView;

  /**
   * Every lookup is required. A missing or mistyped view fails with the quoted description, which
   * names the field or method that needed it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.rootView = Utils.findRequiredView(source, R.id.main_root, "field 'rootView'");
    target.topActivityMenuBottomOptionsLayout = Utils.findRequiredViewAsType(source, R.id.main_bottom_options_layout, "field 'topActivityMenuBottomOptionsLayout'", LinearLayout.class);
    // The description names both the field and the method because this view is bound to both.
    view = Utils.findRequiredView(source, R.id.main_bottom_options_contact_us, "field 'contactUsText' and method 'contactUsClick'");
    target.contactUsText = Utils.castView(view, R.id.main_bottom_options_contact_us, "field 'contactUsText'", TextView.class);
    contactUsView = view;
    // Debounced so that a rapid double tap reaches contactUsClick only once. The filter and search
    // listeners below follow the same pattern.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.contactUsClick();
      }
    });
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.main_activity_drawer, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.main_navigation, "field 'navigationView'", NavigationView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.main_appbar, "field 'appBarLayout'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.main_filter_image, "field 'filterImage' and method 'onFilterClick'");
    target.filterImage = Utils.castView(view, R.id.main_filter_image, "field 'filterImage'", ImageView.class);
    filterImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilterClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_search_image, "field 'searchImage' and method 'onSearchClick'");
    target.searchImage = Utils.castView(view, R.id.main_search_image, "field 'searchImage'", ImageView.class);
    searchImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClick();
      }
    });
    target.bottomNavigationView = Utils.findRequiredViewAsType(source, R.id.main_bottom_navigation, "field 'bottomNavigationView'", BottomBar.class);
    target.logoImage = Utils.findRequiredViewAsType(source, R.id.main_logo_image, "field 'logoImage'", ImageView.class);
    // These three card views are bound as plain View, so no cast is done.
    target.activationWarning = Utils.findRequiredView(source, R.id.card_activation_warning, "field 'activationWarning'");
    target.updatedContentWarning = Utils.findRequiredView(source, R.id.card_updated_content_warning, "field 'updatedContentWarning'");
    target.userSelectedLocationIndicator = Utils.findRequiredView(source, R.id.card_user_selected_location, "field 'userSelectedLocationIndicator'");
    target.categoriesRecycler = Utils.findRequiredViewAsType(source, R.id.main_brand_categories_recycler, "field 'categoriesRecycler'", RecyclerView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.main_content_viewpager, "field 'viewPager'", ViewPager.class);
    // The use-terms option has no field. Only its listener is bound, and its view is kept for
    // unbind.
    view = Utils.findRequiredView(source, R.id.main_bottom_options_use_terms, "method 'useTermsClick'");
    useTermsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.useTermsClick();
      }
    });
    // The FAQ option is bound the same way as use-terms: listener only.
    view = Utils.findRequiredView(source, R.id.main_bottom_options_faq, "method 'faqClick'");
    faqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.faqClick();
      }
    });
    // This handler and the update-content handler below have no field either, so their views are
    // reachable only through the binding's own fields.
    view = Utils.findRequiredView(source, R.id.profile_activation_validate_text, "method 'onValidateProfileClick'");
    validateProfileView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onValidateProfileClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.updated_content_warning_action, "method 'onUpdateContentClicked'");
    updateContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onUpdateContentClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target is nulled at the end of the first unbind, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears all sixteen view references set in the constructor.
    target.rootView = null;
    target.topActivityMenuBottomOptionsLayout = null;
    target.contactUsText = null;
    target.drawerLayout = null;
    target.navigationView = null;
    target.toolbar = null;
    target.appBarLayout = null;
    target.filterImage = null;
    target.searchImage = null;
    target.bottomNavigationView = null;
    target.logoImage = null;
    target.activationWarning = null;
    target.updatedContentWarning = null;
    target.userSelectedLocationIndicator = null;
    target.categoriesRecycler = null;
    target.viewPager = null;

    // Listeners are removed so that the views no longer call handlers on an activity whose fields
    // are now null.
    contactUsView.setOnClickListener(null);
    contactUsView = null;
    filterImageView.setOnClickListener(null);
    filterImageView = null;
    searchImageView.setOnClickListener(null);
    searchImageView = null;
    useTermsView.setOnClickListener(null);
    useTermsView = null;
    faqView.setOnClickListener(null);
    faqView = null;
    validateProfileView.setOnClickListener(null);
    validateProfileView = null;
    updateContentView.setOnClickListener(null);
    updateContentView = null;

    // Done last so that a failure partway through unbind leaves the binding not yet marked as
    // cleared.
    this.target = null;
  }
}
