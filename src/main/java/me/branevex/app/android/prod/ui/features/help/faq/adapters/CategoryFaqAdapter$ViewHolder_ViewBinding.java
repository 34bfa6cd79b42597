/*
 * Binds the category row holder's four views with optional lookups, because one holder type is
 * inflated from three different row layouts and each layout holds only some of these ids. A view
 * missing from the inflated layout is left null instead of raising an error. unbind nulls every
 * field and throws if it is called a second time.
 */
package me.branevex.app.android.prod.ui.features.help.faq.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class CategoryFaqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CategoryFaqAdapter.ViewHolder target;

  public CategoryFaqAdapter$ViewHolder_ViewBinding(CategoryFaqAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findOptionalViewAsType(source, R.id.row_category_faq_image, "field 'imageView'", ImageView.class);
    target.textView = Utils.findOptionalViewAsType(source, R.id.row_category_faq_text, "field 'textView'", TextView.class);
    // findViewById also gives null when the id is absent, which matches the optional lookups
    // above.
    target.clickableView = source.findViewById(R.id.row_category_faq_clickable_view);
    target.contactUsClickableView = source.findViewById(R.id.row_contact_us_clickable_view);
  }

  @Override
  public void unbind() {
    CategoryFaqAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.textView = null;
    target.clickableView = null;
    target.contactUsClickableView = null;
  }
}
