/*
 * Connects StoreReviewActivity's annotated fields to the views inside a source view and clears
 * them again. The constructor finds each required view by id, casts it to the field's type and
 * assigns it. It also attaches a debouncing click listener to the send button that calls
 * sendClick. unbind nulls those fields and the listener, then clears the target last, so a second
 * unbind throws IllegalStateException.
 */
package me.branevex.app.android.prod.ui.features.camera.store;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import me.branevex.app.android.prod.R;

public class StoreReviewActivity_ViewBinding<T extends StoreReviewActivity> implements Unbinder {
  protected T target;

  private View sendButtonView;

  public StoreReviewActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted text names the field in that failure message.
    target.brandNameText = Utils.findRequiredViewAsType(source, R.id.store_review_brand_name_text, "field 'brandNameText'", TextView.class);
    target.ratingProgress = Utils.findRequiredViewAsType(source, R.id.store_review_rating_bar, "field 'ratingProgress'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.store_review_send_button, "field 'sendButton' and method 'sendClick'");
    target.sendButton = Utils.castView(view, R.id.store_review_send_button, "field 'sendButton'", Button.class);
    // Kept so unbind can remove the click listener after the target's sendButton field has been
    // nulled.
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
              View v) {
        target.sendClick();
      }
    });
    target.itemsTitleText = Utils.findRequiredViewAsType(source, R.id.store_review_items_title_text, "field 'itemsTitleText'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.store_review_items_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");

    target.brandNameText = null;
    target.ratingProgress = null;
    target.sendButton = null;
    target.itemsTitleText = null;
    target.recyclerView = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;

    this.target = null;
  }
}
