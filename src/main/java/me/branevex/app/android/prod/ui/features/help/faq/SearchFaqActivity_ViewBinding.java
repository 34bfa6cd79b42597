/*
 * Connects the FAQ search activity's fields to views in the given source layout, and clears them
 * again on unbind. The constructor looks up each view by id, attaches a click handler to the back
 * image that forwards to the activity's backArrowClick, and resolves the black color against the
 * current theme. The back image view is also kept in a field of its own, so unbind can still
 * detach its listener after the activity's field has been nulled. unbind may run only once; a
 * second call throws because target is already null.
 */
package me.branevex.app.android.prod.ui.features.help.faq;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class SearchFaqActivity_ViewBinding implements Unbinder {
  private SearchFaqActivity target;

  private View backImageView;

  public SearchFaqActivity_ViewBinding(final SearchFaqActivity target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.search_faq_root, "field 'rootLayout'", ViewGroup.class);
    target.searchTermEdit = Utils.findRequiredViewAsType(source, R.id.search_faq_edit, "field 'searchTermEdit'", EditText.class);
    View view;
    // Fetched as a plain View first because the same reference is used both for the typed field
    // and for the click listener.
    view = Utils.findRequiredView(source, R.id.search_faq_back_image, "field 'backImage' and method 'backArrowClick'");
    target.backImage = Utils.castView(view, R.id.search_faq_back_image, "field 'backImage'", ImageView.class);
    backImageView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive before the first one has
    // been handled, so a double tap calls backArrowClick once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backArrowClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.search_faq_recycler, "field 'recyclerView'", RecyclerView.class);
    target.imageBackground = Utils.findRequiredViewAsType(source, R.id.search_faq_background_image, "field 'imageBackground'", ImageView.class);
    target.textBackground = Utils.findRequiredViewAsType(source, R.id.search_faq_background_text, "field 'textBackground'", TextView.class);

    Context context = source.getContext();
    // Resolved once at bind time and stored as an int, so a later theme change does not update it.
    target.blackColor = Utils.getColor(context.getResources(), context.getTheme(), android.R.color.black);
  }

  @Override
  public void unbind() {
    SearchFaqActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.searchTermEdit = null;
    target.backImage = null;
    target.recyclerView = null;
    target.imageBackground = null;
    target.textBackground = null;

    // Removing the listener drops the anonymous handler, which holds a reference back to the
    // activity.
    backImageView.setOnClickListener(null);
    backImageView = null;
  }
}
