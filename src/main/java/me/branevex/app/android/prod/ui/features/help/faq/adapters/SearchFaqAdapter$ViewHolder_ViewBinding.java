/*
 * Binds the search result holder's root, image, question and short-answer views by id. All of them
 * are required, so a row layout missing any of them fails when the holder is created. The root is
 * kept as a plain View because it serves only as the click target. unbind nulls the four fields
 * and throws if the bindings were already cleared.
 */
package me.branevex.app.android.prod.ui.features.help.faq.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class SearchFaqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SearchFaqAdapter.ViewHolder target;

  public SearchFaqAdapter$ViewHolder_ViewBinding(SearchFaqAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rootView = Utils.findRequiredView(source, R.id.row_search_faq_root, "field 'rootView'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.row_search_faq_image, "field 'imageView'", ImageView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.row_search_faq_title_text, "field 'questionText'", TextView.class);
    target.shortAnswerText = Utils.findRequiredViewAsType(source, R.id.row_search_faq_description_text, "field 'shortAnswerText'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchFaqAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.imageView = null;
    target.questionText = null;
    target.shortAnswerText = null;
  }
}
