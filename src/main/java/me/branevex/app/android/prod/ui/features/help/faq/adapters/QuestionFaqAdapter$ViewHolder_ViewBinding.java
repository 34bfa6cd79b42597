/*
 * Binds the question row holder's root, title, description and number views by id, and nulls them
 * again on unbind. All four lookups are required, so inflating a layout that lacks any of these
 * ids fails at bind time with an exception naming the missing field. A second unbind throws,
 * because the first one clears the target reference.
 */
package me.branevex.app.android.prod.ui.features.help.faq.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public final class QuestionFaqAdapter$ViewHolder_ViewBinding implements Unbinder {
  private QuestionFaqAdapter.ViewHolder target;

  public QuestionFaqAdapter$ViewHolder_ViewBinding(QuestionFaqAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.row_question_faq_root, "field 'rootLayout'", ViewGroup.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.row_question_faq_title_text, "field 'title'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.row_question_faq_description_text, "field 'description'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.row_question_faq_number_text, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    QuestionFaqAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.title = null;
    target.description = null;
    target.number = null;
  }
}
