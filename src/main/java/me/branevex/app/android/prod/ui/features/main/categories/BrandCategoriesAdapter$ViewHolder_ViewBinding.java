/*
 * Binds the four views of a brand category row into a ViewHolder by id, and unbind clears them
 * again. Utils.findRequiredViewAsType throws if an id is missing from the row layout or its view
 * has the wrong class, and its message names the field that failed.
 */
package me.branevex.app.android.prod.ui.features.main.categories;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class BrandCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BrandCategoriesAdapter.ViewHolder target;

  public BrandCategoriesAdapter$ViewHolder_ViewBinding(BrandCategoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.row_brand_category_root, "field 'rootLayout'", ViewGroup.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.row_brand_category_text, "field 'nameText'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.row_brand_category_image, "field 'imageView'", ImageView.class);
    target.checkedImage = Utils.findRequiredViewAsType(source, R.id.row_brand_category_checked_image, "field 'checkedImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BrandCategoriesAdapter.ViewHolder target = this.target;
    // Only the first unbind may run. It nulls target, so any later call throws instead of quietly
    // working on nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.nameText = null;
    target.imageView = null;
    target.checkedImage = null;
  }
}
